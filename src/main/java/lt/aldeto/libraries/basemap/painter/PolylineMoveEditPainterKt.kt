/*
 * Private dp sizes for move, rotate and scale icons; zero marks no icon.
 */
package lt.aldeto.libraries.basemap.painter

private const val NO_ICON_RES_ID = 0
private const val MOVE_ICON_WIDTH_DP = 38f
private const val MOVE_ICON_HEIGHT_DP = 86.66667f
private const val ROTATE_ICON_SIZE_DP = 20f
private const val SCALE_ICON_SIZE_DP = 20f
