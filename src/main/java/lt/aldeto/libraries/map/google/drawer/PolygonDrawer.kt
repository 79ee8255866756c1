/*
 * Declares an empty drawer class with no members, state or behavior.
 */
package lt.aldeto.libraries.map.google.drawer

class PolygonDrawer
