/*
 * A Configurable holder of five public Timer fields and eleven public Counter fields, each null
 * until assigned; it declares no methods of its own.
 */
package unnamed;

public final class ConfigFields implements Configurable {
    public Timer firstTimer;
    public Timer secondTimer;
    public Timer thirdTimer;
    public Timer fourthTimer;
    public Timer fifthTimer;
    public Counter firstCounter;
    public Counter secondCounter;
    public Counter thirdCounter;
    public Counter fourthCounter;
    public Counter fifthCounter;
    public Counter sixthCounter;
    public Counter seventhCounter;
    public Counter eighthCounter;
    public Counter ninthCounter;
    public Counter tenthCounter;
    public Counter eleventhCounter;
}
