package unnamed;

public interface OnDataChangedListener {
    void onDataChanged(Location2 newLocation);
}
