/*
 * Record of an input index, its rounding difference and a mutable output, compared and hashed on
 * all three fields. Because output can change and is part of equals and hashCode, do not mutate it
 * while the object is a key in a hash-based collection.
 */
package com.torsano.domain.usecases.data;

public final class IndexRoundingHelper {
    public final int inputIndex;
    public final float roundingDiff;
    public int output;

    /**
     * Parameter order is roundingDiff, inputIndex, output, which differs from the field order.
     */
    public IndexRoundingHelper(float roundingDiff, int inputIndex, int output) {
        this.inputIndex = inputIndex;
        this.roundingDiff = roundingDiff;
        this.output = output;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IndexRoundingHelper)) return false;
        IndexRoundingHelper other = (IndexRoundingHelper) obj;
        if (inputIndex != other.inputIndex) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(roundingDiff, other.roundingDiff) != 0) return false;
        return output == other.output;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(inputIndex);
        result = 31 * result + Float.hashCode(roundingDiff);
        result = 31 * result + Integer.hashCode(output);
        return result;
    }

    @Override
    public String toString() {
        return "Helper(inputIndex=" + inputIndex + ", roundingDiff=" + roundingDiff + ", output=" + output + ")";
    }
}
