package app.api.state;

/**
 * One option of a script brush, as the paint engine describes it: its name, its smallest value,
 * its largest value (type: an option whose largest value is 1 is an on/off switch) and its value.
 */
public class BrushOption {
    public String name;
    public int min;
    public int type;
    public int value;
}
