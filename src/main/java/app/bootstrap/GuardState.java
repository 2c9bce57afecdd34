/*
 * Keeps an integer count per player name for each FoodLimiter, in one static two-level map. A name
 * with no entry counts as zero, increment adds one, and reset removes the entry.
 */
package app.bootstrap;

import java.util.HashMap;

import app.guard.bootstrap.FoodLimiter;

/** Counts per player, kept per FoodLimiter. */
public class GuardState {
    /**
     * FoodLimiter defines no equals or hashCode, so outer keys match by identity. Two limiters
     * with the same limit therefore keep separate counts.
     */
    private static HashMap<FoodLimiter, HashMap<String, Integer>> counts = new HashMap<FoodLimiter, HashMap<String, Integer>>();

    /**
     * The inner map is created on first use, so countOf, increment and reset never see null.
     */
    private static HashMap<String, Integer> of(FoodLimiter limiter) {
        if (!counts.containsKey(limiter))
            counts.put(limiter, new HashMap<String, Integer>());
        return counts.get(limiter);
    }

    public static int countOf(FoodLimiter limiter, String name) {
        Integer count = of(limiter).get(name);
        return count == null ? 0 : count;
    }

    public static void increment(FoodLimiter limiter, String name) {
        of(limiter).put(name, countOf(limiter, name) + 1);
    }

    public static void reset(FoodLimiter limiter, String name) {
        of(limiter).remove(name);
    }
}
