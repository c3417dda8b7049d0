/*
 * An immutable key made of two strings and two ints, equal to another key only when all four
 * fields match.
 */
package unnamed;

import java.util.Arrays;

public final class PairKey {
    public final String first;
    public final String second;
    public final int firstNumber;
    public final int secondNumber;

    public PairKey(String first, String second, int firstNumber, int secondNumber) {
        this.first = first;
        this.second = second;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        // The int comparisons come first, so a key whose numbers differ never reaches the string
        // checks.
        if (this.firstNumber != pairKey.firstNumber || this.secondNumber != pairKey.secondNumber || !OperatorUnaryMinus.safeEquals(this.first, pairKey.first) || !OperatorUnaryMinus.safeEquals(this.second, pairKey.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares; Arrays.hashCode gives a null string
        // the hash 0.
        return Arrays.hashCode(new Object[]{this.first, this.second, Integer.valueOf(this.firstNumber), Integer.valueOf(this.secondNumber)});
    }
}
