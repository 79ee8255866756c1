/*
 * Lists four Wi-Fi security categories: none, PSK, EAP and other.
 */
package unnamed;

public enum WifiSecurityType {
    NONE,
    PSK,
    EAP,
    OTHER
}
