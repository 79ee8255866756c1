/*
 * Private dp sizes for vertex, midpoint and selected icons; zero marks no icon.
 */
package lt.aldeto.libraries.basemap.painter

private const val NO_ICON_RES_ID = 0
private const val VERTEX_ICON_SIZE_DP = 20f
private const val MID_ICON_SIZE_DP = 13.33333f
private const val SELECTED_ICON_WIDTH_DP = 38f
private const val SELECTED_ICON_HEIGHT_DP = 86.66667f
