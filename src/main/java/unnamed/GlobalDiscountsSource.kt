package unnamed

/** The general video store discounts screen's source, as the component hands it to GlobalDiscountsViewModel. */
class GlobalDiscountsSource
