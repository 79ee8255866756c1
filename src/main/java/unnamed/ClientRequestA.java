/*
 * Controller subtype that only passes its response message type to the base.
 */
package unnamed;

public final class ClientRequestA extends ControllerBase
{
    public ClientRequestA(final GeneratedMessage4 responseType) {
        super(responseType);
    }
}
