package unnamed;

public final class DampedEasing implements DensityHolder {
    @Override // unnamed.DensityHolder
    public final float calculateScrollDistance(float offset, float size, float containerSize) {
        // For finite inputs this equals Math.abs(size).
        float abs = Math.abs((size + offset) - offset);
        // The zero term makes target exactly 30% of containerSize; for a container of 100, target
        // is 30.
        float target = (containerSize * 0.3f) - (0.0f * abs);
        // Places the item 30% into the container unless its end would then overflow it.
        return offset - ((abs <= containerSize && containerSize - target < abs) ? containerSize - abs : target);
    }
}
