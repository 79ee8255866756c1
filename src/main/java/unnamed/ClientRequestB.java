/*
 * Controller subtype that only passes its response message type to the base.
 */
package unnamed;

public final class ClientRequestB extends ControllerBase
{
    public ClientRequestB(final GeneratedMessage4 responseType) {
        super(responseType);
    }
}
