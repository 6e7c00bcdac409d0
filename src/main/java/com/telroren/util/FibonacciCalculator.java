package com.telroren.util;

public class FibonacciCalculator {

    /**
     *  Fibonacci series
     * @param index index of the series to look for
     * @return value at index
     */
    public static float fibonacci(int index) {
        // index must be at least 1; for index 6 the series 1,1,2,3,5,8 yields 8.
        float[] result = new float[index];
        result[0] = 1;
        if(index > 1) {
            result[1] = 1;
            for (int i = 2; i < index; i++) {
                result[i] = result[i-1] + result[i-2];
            }
        }
        return result[index-1];
    }

}
