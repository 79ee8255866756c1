/*
 * Abstract base for a selectable unit holding a name, an integer matter state and a Unit, with
 * rate and total calculations left to subclasses.
 */
package lt.aldeto.libraries.unitslibrary;

public abstract class BaseSelectableUnit
{
    protected String name;
    protected int matterState;
    protected Unit unit;

    public BaseSelectableUnit(String name, int matterState, Unit unit)
    {
        this.name = name;
        this.matterState = matterState;
        this.unit = unit;
    }

    public abstract double getRate(double density, double molecularMass);

    public abstract double getTotal(double diameter, double oCoef);

    public int getMatterState()
    {
        return matterState;
    }

    public Unit getUnit()
    {
        return unit;
    }

    /**
     * Returning the name means the unit's string form is its name.
     */
    @Override
    public String toString()
    {
        return name;
    }
}
