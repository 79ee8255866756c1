/*
 * Successful work result whose payload is always the empty output data. Equality and the hash
 * depend only on that payload and on the exact class.
 */
package unnamed;

public final class SuccessResult2 extends WorkResult {
    public final OutputData outputData;

    public SuccessResult2() {
        OutputData outputData = OutputData.EMPTY;
        this.outputData = outputData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SuccessResult2 successResult2 = (SuccessResult2) obj;
        return this.outputData.equals(successResult2.outputData);
    }

    /**
     * Multiplies the class-name hash by 31 and adds the payload hash, so results that are equal
     * also hash equally.
     */
    public final int hashCode() {
        return this.outputData.hashCode() + (SuccessResult2.class.getName().hashCode() * 31);
    }

    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
