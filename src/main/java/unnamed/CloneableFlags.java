/*
 * Holds two boolean flags that Object.clone copies field by field into a new instance.
 */
package unnamed;

public final class CloneableFlags implements Cloneable
{
    public boolean firstFlag;
    public boolean secondFlag;
    
    @Override
    public final CloneableFlags clone() {
        try {
            return (CloneableFlags)super.clone();
        }
        catch (CloneNotSupportedException ex) {
            ExceptionHelper.handleImpossible();
            return null;
        }
    }
}
