/*
 * Bundles three flags, a limit and a performance policy; the only constructor sets all three flags
 * true, the limit to 4 and the policy to RESPECT_PERFORMANCE.
 */
package unnamed;

public final class ConfigOptions {
	public final boolean enabled;
	public final boolean active;
	public final boolean allowed;
	public final int limit;
	public final PerformancePolicy policy;

	public ConfigOptions() {
		PerformancePolicy policy = PerformancePolicy.RESPECT_PERFORMANCE;
		this.enabled = true;
		this.active = true;
		this.allowed = true;
		this.limit = 4;
		this.policy = policy;
	}
}
