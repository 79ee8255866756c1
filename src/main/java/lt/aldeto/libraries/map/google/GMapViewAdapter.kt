/*
 * Declares an empty class with no members, parameters or supertype.
 */
package lt.aldeto.libraries.map.google

class GMapViewAdapter
