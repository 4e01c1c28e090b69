package com.ec.union.miad;

import java.util.Random;

public class Config {
    private static final Random RANDOM = new Random();

    /**
     * True with a chance of rate in 100: never at 0 or below, always at 100 or above.
     */
    public static boolean randomSuccessRate(int rate) {
        return RANDOM.nextInt(100) < rate;
    }
}
