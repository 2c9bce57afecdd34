package app.guard.bootstrap;

/** How many quick food level rises a player may have before being kicked. */
public class FoodLimiter {
    private final int limit;

    /**
     * There is no range check, so a zero or negative limit is kept as given.
     */
    public FoodLimiter(int limit) {
        this.limit = limit;
    }

    public int limit() {
        return limit;
    }
}
