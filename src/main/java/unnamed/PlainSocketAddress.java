/*
 * Empty SocketAddress subclass that adds no fields or behaviour.
 */
package unnamed;

import java.net.SocketAddress;

public class PlainSocketAddress extends SocketAddress {}
