/*
 * Contract with validate, which may reject inputs by throwing bne, and execute, which returns a
 * result or throws bne or tbe.
 */
package unnamed;

public interface RequestHandler {

    public abstract void validate(mme service,
                                  gme configuration,
                                  r9e adLoadParams) throws bne;

    public abstract Object execute(mme service,
                                   gme adRequestWrapper,
                                   r9e friendlyObstructions)
            throws bne, tbe;

}
