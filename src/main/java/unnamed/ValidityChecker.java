/*
 * Checks a Config against the schema version from clock and, for expiry, against the current time,
 * logging a distinct code for each reason a check fails.
 */
package unnamed;

public final class ValidityChecker implements Validator {
    public final ValueBuilder clock;
    public final ValidityLogger logger;
    public final long maxSkewMillis;

    public ValidityChecker(ValueBuilder clock, ValidityLogger logger, long maxSkewMillis) {
        this.clock = clock;
        this.logger = logger;
        this.maxSkewMillis = maxSkewMillis;
    }

    /**
     * A null or empty config, or one whose schema version differs from clock's, counts as invalid.
     */
    @Override // unnamed.Validator
    public final boolean isInvalid(Config config) {
        ValidityLogger validityLogger = this.logger;
        if (config == null || config.equals(Config.empty())) {
            validityLogger.log(15102);
            return true;
        }
        if (config.getSchemaVersion() != this.clock.getSchemaVersion()) {
            validityLogger.log(15103);
            return true;
        }
        return false;
    }

    @Override // unnamed.Validator
    public final boolean isExpired(Config config) {
        ValidityLogger validityLogger = this.logger;
        if (config == null || config.equals(Config.empty())) {
            validityLogger.log(15104);
            return true;
        }
        if (config.getSchemaVersion() != this.clock.getSchemaVersion()) {
            validityLogger.log(15105);
            return true;
        }
        // Expired unless the expiry, converted from seconds to milliseconds, is more than
        // maxSkewMillis after now; with maxSkewMillis 60000, an expiry exactly 60 seconds ahead
        // already counts as expired.
        boolean expired = !((config.getExpiry().getSeconds() * 1000L) - System.currentTimeMillis() > this.maxSkewMillis);
        if (expired) {
            validityLogger.log(15106);
        }
        return expired;
    }
}
