/*
 * Value object keyed on libraryName alone: equals and hashCode use only that string, so a null
 * name makes both throw NullPointerException. toString appends fixed flag text after the name.
 */
package unnamed;

public final class LoggingOptions {
    public final String libraryName;

    public LoggingOptions(String libraryName) {
        this.libraryName = libraryName;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LoggingOptions) {
            LoggingOptions loggingOptions = (LoggingOptions) obj;
            return this.libraryName.equals(loggingOptions.libraryName);
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the name's hash with fixed constants, so equal names always give equal hashes.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ 1231) * 1000003) ^ 1;
    }

    public final String toString() {
        return ComposeSetter.appendAndBuild(new StringBuilder("MLKitLoggingOptions{libraryName="), this.libraryName, ", enableFirelog=true, firelogEventType=1}");
    }
}
