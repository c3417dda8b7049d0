/*
 * Holds one mutable int, the selected tab index, and bases equality, hash and string form on that
 * value alone.
 */
package unnamed;

public final class IncomeStatisticsViewState {
    /**
     * This field is mutable but used by equals and hashCode, so changing it while the object sits
     * in a hash-based set or map changes its hash.
     */
    public int tabSelectedIndex;

    public IncomeStatisticsViewState(int tabSelectedIndex) {
        this.tabSelectedIndex = tabSelectedIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomeStatisticsViewState)) {
            return false;
        }
        IncomeStatisticsViewState incomeStatisticsViewState = (IncomeStatisticsViewState) obj;
        return this.tabSelectedIndex == incomeStatisticsViewState.tabSelectedIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.tabSelectedIndex);
    }

    @Override
    public final String toString() {
        return "IncomeStatisticsViewState(tabSelectedIndex=" + this.tabSelectedIndex + ")";
    }
}
