/*
 * Combines uf4 and lb3 and adds an accessor returning an h02.
 */
package unnamed;

public interface ContentProvider extends uf4, lb3 {
    h02 getContent();
}
