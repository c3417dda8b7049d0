/*
 * Animates a float with a damped spring. A single SpringModel, configured with the damping ratio
 * and stiffness, yields value and velocity at a given play time. getDurationNanos estimates when
 * the motion settles within one unit of scale, by solving the spring's closed-form motion for each
 * damping regime and refining with Newton's method. getValue and getVelocity set the model's
 * finalPosition to the target before each update, so every call mutates the one shared model.
 */
package unnamed;

public final class SpringAnimationSpec implements FloatSpec {

    public final SpringModel spring;
    public final float scale;

    public SpringAnimationSpec(float dampingRatio, float stiffness, float scale) {
        this.scale = scale;
        SpringModel spring = new SpringModel();
        spring.finalPosition = 1.0f;
        // Stiffness is stored as its square root, the natural frequency; it starts at sqrt(50) and
        // is replaced by sqrt(stiffness) below.
        spring.naturalFrequency = Math.sqrt(50.0);
        spring.dampingRatio = 1.0f;
        // A negative damping ratio is rejected through ErrorHelper before it is stored.
        if (dampingRatio < 0.0f) {
            ErrorHelper.throwIllegalArgument("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        double naturalFrequency = spring.naturalFrequency;
        if ((float) (naturalFrequency * naturalFrequency) <= 0.0f) {
            ErrorHelper.throwIllegalArgument("Spring stiffness constant must be positive.");
        }
        spring.naturalFrequency = Math.sqrt(stiffness);
        this.spring = spring;
    }

    @Override
    public final float getValue(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Integer division truncates to whole milliseconds; e.g. 16,999,999 ns becomes 16 ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringModel spring = this.spring;
        spring.finalPosition = targetValue;
        // update packs two floats into one long: the low 32 bits hold the position read here, and
        // the high 32 bits hold the velocity read by getVelocity.
        long packedValue = spring.update(initialValue, initialVelocity, playTimeMillis);
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    @Override
    public final long getDurationNanos(float startValue, float endValue, float startVelocity) {
        SpringModel spring = this.spring;
        double naturalFrequency = spring.naturalFrequency;
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = spring.dampingRatio;
        float scale = this.scale;
        // Displacement and velocity are divided by scale, so the settle threshold of 1 equals
        // scale in the caller's units; e.g. start 100, end 0 and scale 0.5 give a displacement of
        // 200.
        float displacement = (startValue - endValue) / scale;
        float velocity = startVelocity / scale;
        long durationMillis;
        if (dampingRatio == 0.0F) {
            // An undamped spring never settles, so the duration is capped at 9223372036854 ms,
            // which still fits in a long after being multiplied by 1,000,000.
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double zeta = dampingRatio;
            double v0 = velocity;
            double p0 = displacement;
            // The roots of r² + 2·zeta·sqrt(k)·r + k = 0 give the decay rates; for zeta < 1 the
            // discriminant is negative and the roots are the complex pair r1 ± i·r1Imaginary.
            double beta = Math.sqrt(k) * (zeta * 2.0);
            double discriminant = beta * beta - k * 4.0;
            double realRoot;
            if (discriminant < 0.0) {
                realRoot = 0.0;
            } else {
                realRoot = Math.sqrt(discriminant);
            }
            double imaginaryRoot = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double negBeta = -beta;
            double r1 = (negBeta + realRoot) * 0.5;
            double r1Imaginary = imaginaryRoot * 0.5;
            double r2 = (negBeta - realRoot) * 0.5;
            // A spring already resting at its target needs no time.
            if (p0 == 0.0 && v0 == 0.0) {
                durationMillis = 0L;
            } else {
                // Mirroring a negative displacement, and flipping the velocity to match, lets
                // every branch work with absP0 ≥ 0.
                if (p0 < 0.0) {
                    v0 = -v0;
                }
                double absP0 = Math.abs(p0);
                double overdampedOffset = 1.0;
                double criticalOffset = -1.0;
                double delta = Double.MAX_VALUE;
                double t;
                if (zeta > 1.0) {
                    // Overdamped
                    double rootDiff = r1 - r2;
                    // The motion is c1·e^(r1 t) + c2·e^(r2 t), with c1 + c2 = absP0 and c1·r1 +
                    // c2·r2 = v0.
                    double c2 = (r1 * absP0 - v0) / rootDiff;
                    double c1 = absP0 - c2;
                    // Each term alone reaches 1 at log(1/|c|)/r; the later of the finite times
                    // seeds Newton's method, and a non-finite one is ignored.
                    t = Math.log(Math.abs(1.0 / c1)) / r1;
                    double t2 = Math.log(Math.abs(1.0 / c2)) / r2;
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double c1r1 = c1 * r1;
                    // This is the time at which the velocity c1·r1·e^(r1 t) + c2·r2·e^(r2 t) is
                    // zero, the curve's turning point.
                    double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0) {
                            double firstTerm = Math.exp(r1 * tInflection) * c1;
                            // If the value at the turning point stays above -1, the solver targets
                            // the +1 crossing (offset -1); otherwise it targets the -1 undershoot,
                            // starting from where the second derivative vanishes.
                            if (-(Math.exp(tInflection * r2) * c2 + firstTerm) < 1.0) {
                                t = c2 > 0.0 && c1 < 0.0 ? 0.0 : t;
                                overdampedOffset = -1.0;
                            } else {
                                t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                            }
                        } else {
                            t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                        }
                    } else {
                        overdampedOffset = -1.0;
                    }
                    double firstSlope = Math.exp(r1 * t) * c1r1;
                    double c2r2 = c2 * r2;
                    // Newton's method is skipped when the starting slope is nearly zero, since
                    // dividing by it would throw the step far off.
                    if (!(Math.abs(Math.exp(r2 * t) * c2r2 + firstSlope) < 0.0001)) {
                        // Newton's method
                        int iterations = 0;
                        // Iteration stops once a step moves t by at most 0.001 s, or after 100
                        // steps.
                        while (delta > 0.001 && iterations < 100) {
                            iterations++;
                            double r1t = r1 * t;
                            double firstValue = Math.exp(r1t) * c1;
                            double r2t = r2 * t;
                            double value = Math.exp(r2t) * c2 + firstValue + overdampedOffset;
                            double slope = Math.exp(r1t) * c1r1;
                            double next = t - value / (Math.exp(r2t) * c2r2 + slope);
                            delta = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (zeta < 1.0) {
                    // Underdamped
                    double c2 = (v0 - r1 * absP0) / r1Imaginary;
                    // The envelope sqrt(c2² + absP0²)·e^(r1 t) is solved for 1 directly, with no
                    // iteration.
                    t = Math.log(1.0 / Math.sqrt(c2 * c2 + absP0 * absP0)) / r1;
                } else {
                    // Critically damped
                    double r1p0 = r1 * absP0;
                    // Here the motion is (absP0 + c2·t)·e^(r1 t).
                    double c2 = v0 - r1p0;
                    t = Math.log(Math.abs(1.0 / absP0)) / r1;
                    double estimate;
                    double logInverse = estimate = Math.log(Math.abs(1.0 / c2));
                    // Six fixed-point steps approximate r1·t where |c2|·t·e^(r1 t) = 1, the time
                    // at which the linear term alone reaches 1.
                    for (int i = 0; i < 6; i++) {
                        estimate = logInverse - Math.log(Math.abs(estimate / r1));
                    }
                    double t2 = estimate / r1;
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // The velocity is zero at tInflection, and the value there decides whether to
                    // chase the +1 crossing or the -1 undershoot.
                    double tInflection = -(r1p0 + c2) / (r1 * c2);
                    double r1tInflection = r1 * tInflection;
                    double firstTerm = Math.exp(r1tInflection) * absP0;
                    double inflectionValue = Math.exp(r1tInflection) * (c2 * tInflection) + firstTerm;
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0 && -inflectionValue < 1.0) {
                            t = c2 < 0.0 && absP0 > 0.0 ? 0.0 : t;
                        } else {
                            t = -(2.0 / r1) - absP0 / c2;
                            criticalOffset = 1.0;
                        }
                    }
                    // Newton's method
                    int iterations = 0;
                    while (delta > 0.001 && iterations < 100) {
                        iterations++;
                        double r1t = r1 * t;
                        double next = t - (Math.exp(r1t) * (c2 * t + absP0) + criticalOffset)
                                / (Math.exp(r1t) * ((r1t + 1.0) * c2 + r1p0));
                        delta = Math.abs(t - next);
                        t = next;
                    }
                }
                // Seconds become whole milliseconds by truncation; e.g. t = 0.4567 gives 456 ms,
                // which is returned as 456,000,000 ns.
                durationMillis = (long) (t * 1000.0);
            }
        }

        return durationMillis * 1000000L;
    }

    @Override
    public final float getStartVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0.0F;
    }

    @Override
    public final float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringModel spring = this.spring;
        spring.finalPosition = targetValue;
        long packedValue = spring.update(initialValue, initialVelocity, playTimeMillis);
        // The high 32 bits of the packed result hold the velocity.
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }
}
