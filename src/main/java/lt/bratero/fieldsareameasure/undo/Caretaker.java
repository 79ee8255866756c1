/*
 * Stores Memento snapshots in insertion order, appending with add and taking them off either end.
 */
package lt.bratero.fieldsareameasure.undo;

import java.util.LinkedList;

public class Caretaker {

    private LinkedList<Memento> savedStates = new LinkedList<Memento>();

    public void add(Memento state){
        savedStates.addLast(state);
    }

    public int getSavedStatesCount() {
        return savedStates.size();
    }

    public void clear() {
        savedStates = new LinkedList<Memento>();
    }

    public AbstractMemento getFirstMemento(){
        // Both getters remove the memento they return, and give a new NullMemento instead of null
        // when nothing is stored, so callers always get a non-null result.
        if(savedStates.size() > 0)
            return savedStates.pollFirst();
        else
            return new NullMemento();
    }

    public AbstractMemento getLastMemento(){
        if(savedStates.size() > 0)
            return savedStates.pollLast();
        else
            return new NullMemento();
    }

}
