package unnamed;

/**
 * A group that measures are put in: its name, its colour (as "#RRGGBB" text and as an int),
 * whether it is shown, and how many items it holds.
 */
public interface ItemGroup {

    long getId();

    long getItemCount();

    String getName();

    void setName(String name);

    String getColor();

    void setColor(String color);

    int getColorInt();

    void setColorInt(int value);

    boolean isVisible();

    void setVisible(boolean visible);
}
