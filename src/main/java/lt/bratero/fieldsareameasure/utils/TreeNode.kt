/*
 * A generic tree node holding an optional value and a mutable list of child nodes.
 */
package lt.bratero.fieldsareameasure.utils

class TreeNode<T> {

    var value: T? = null
    var children: MutableList<TreeNode<T>> = mutableListOf()

}
