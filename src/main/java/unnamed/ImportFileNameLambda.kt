/*
 * Coroutine that works out a display name for the document at uri and asks a suspending task on
 * r75.a whether to go on with that name. If the answer is yes, it awaits
 * ImportSelectionContinuation and then collects the import flow built around
 * activity.mFieldsImport. The state field records the stage to resume at, and value keeps the
 * coroutine scope across suspensions.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.IOException
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection

class ImportFileNameLambda(
    @JvmField val activity: ActivityImportSelection,
    @JvmField val uri: Uri,
    completion: oc1
) : ml8(2, completion), lb3 {
    @JvmField var resolved = false
    /**
     * 0 is the start, 1 follows the name decision, 2 follows the launched job and 3 follows
     * collection; any other value is an invalid resume.
     */
    @JvmField var state: Byte = 0
    @JvmField var value: Any? = null

    override fun create(value: Any?, completion: oc1): oc1 =
        ImportFileNameLambda(activity, uri, completion).also {
            it.value = value
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as wg1, p2 as oc1) as ImportFileNameLambda).invokeSuspend(mc9.a)

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.value as wg1?
        val stage = state.toInt()
        val f = uri
        val unit = mc9.a
        val activity = this.activity
        val i = xg1.COROUTINE_SUSPENDED
        val resolved: Boolean

        if (stage == 0 || stage == 1) {
            val outcome: Any?
            if (stage == 1) {
                njg.c(result)
                outcome = result
            } else {
                njg.c(result)
                val cr: ContentResolver = activity.contentResolver

                // Display name of the picked document, or null when it cannot be read
                var fileName: String? = null
                try {
                    // Opening and closing a stream first makes a missing read grant or an
                    // unreadable file fail here, where it is caught and logged. A null stream
                    // leaves fileName null.
                    val inputStream = cr.openInputStream(f)
                    if (inputStream != null) {
                        inputStream.close()

                        // The display name stays null when the cursor is null or has no row.
                        val cursor: Cursor? = cr.query(f, arrayOf("_display_name"), null, null, null, null)
                        var s: String? = null
                        if (cursor != null) {
                            s = cursor.use {
                                if (it.moveToFirst()) {
                                    val columnIndex = it.getColumnIndex("_display_name")
                                    if (columnIndex >= 0) it.getString(columnIndex) else ""
                                } else {
                                    null
                                }
                            }
                        }

                        var extensionFromMimeType: String? = null
                        val contentType = cr.getType(f)
                        if (contentType != null) {
                            extensionFromMimeType = MimeTypeMap.getSingleton()
                                .getExtensionFromMimeType(contentType)
                        }

                        // j1h.e receives the display name, the last path segment, the MIME-derived
                        // extension and a string resource as fallback.
                        val e2 = f.lastPathSegment
                        val fallbackName: String = activity.getString(2132017962)
                        fileName = j1h.e(s, e2, extensionFromMimeType, fallbackName)
                    }
                } catch (securityException: SecurityException) {
                    qy2.a()
                        .b("getFileName: no read access to " + f.authority)
                } catch (ioException: IOException) {
                    qy2.a()
                        .b("getFileName: cannot open " + f.authority)
                } catch (illegalArgumentException: IllegalArgumentException) {
                    qy2.a().c(illegalArgumentException)
                } catch (stateException: IllegalStateException) {
                    qy2.a().c(stateException)
                }

                val q2 = SuspendTaskContinuation2(fileName, activity, null, 2)
                // Scope is stored in value so it is restored when this coroutine resumes.
                value = scope
                state = 1
                outcome = hu.i(r75.a, q2, this)
                if (outcome === i) return i
            }

            resolved = outcome as Boolean
            // A false decision ends the coroutine without touching mFieldsImport.
            if (!resolved) return unit

            val q3 = hu.a(scope, r75.a, ImportSelectionContinuation(activity, null, 0), 2)
            value = scope
            // Resolved is saved because stage 2 reads it back from this field.
            this.resolved = resolved
            state = 2
            if (q3.e(this) === i) return i
        } else if (stage == 2) {
            resolved = this.resolved
            njg.c(result)
        } else {
            if (stage == 3) {
                njg.c(result)
                return unit
            }
            vd0.l("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        var l = activity.mFieldsImport
        if (l === null) {
            l54.n("mFieldsImport")
            throw NullPointerException()
        }
        // The listener is installed before the flow below is collected.
        l.listener = MultiTypeHolder2(scope, activity, 2)

        if (l === null) {
            l54.n("mFieldsImport")
            throw NullPointerException()
        }
        // The flow is built in layers: LabeledFlag over mFieldsImport and uri, wrapped by
        // SuspendHandler, then combined with ActionState in ActionState2 and collected into
        // ActionState3.
        val l3 = LabeledFlag(l, f, null, 19)
        val h = SuspendHandler(l3, 9)
        val uri2 = ActionState(scope, activity, null)
        val bd = ActionState2(h, uri2, 2)
        val action = ActionState3(scope, activity, 0)
        // Value is cleared because stage 3 returns without reading scope.
        value = null
        this.resolved = resolved
        state = 3
        if (bd.collect(action, this) !== i) return unit

        return i
    }
}
