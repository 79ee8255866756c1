/*
 * Runs statements and transactions against the wrapped source. d prepares a statement from SQL and
 * passes it to a block. runTransactionInternal begins a transaction whose kind depends on the
 * type's ordinal, runs the block, and then finishes the transaction even when the block throws.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Method

internal class TransactionWrapper(
    val source: sk8,
) : u29, m47 {
    override fun b(): no7 = source

    override suspend fun c(): Boolean {
        return source.a.G()
    }

    override suspend fun d(
        sql: String,
        block: (bl8) -> Any?,
    ): Any? {
        // use closes the prepared statement whether the block returns or throws.
        return source.u0(sql).use { block(it) }
    }

    override suspend fun a(
        type: t29,
        block: suspend (hr6) -> Any?,
    ) = runTransactionInternal(type, block)

    suspend fun runTransactionInternal(
        type: t29,
        block: suspend (hr6) -> Any?,
    ): Any? {
        val b: da3 = source.a
        b.G()
        // Ordinal 0 attempts the reflective begin when both cached methods exist and otherwise
        // falls back to b.f(). Ordinal 1 calls b.l(), ordinal 2 calls b.f(), and any other ordinal
        // throws.
        when (type.ordinal) {
            0 -> {
                // Read-only transaction through the hidden thread session API, plain transaction otherwise
                val database: SQLiteDatabase = b.a
                if ((da3.f.value as Method?) != null && (da3.e.value as Method?) != null) {
                    val beginTransaction = da3.f.value as Method
                    val getThreadSession = da3.e.value as Method
                    val session = checkNotNull(getThreadSession.invoke(database))
                    beginTransaction.invoke(session, 0, null, 0, null)
                } else {
                    b.f()
                }
            }
            1 -> b.l()
            2 -> b.f()
            else -> throw NoWhenBranchMatchedException()
        }
        // b.K() runs only after the block completes without throwing. b.z() and b.G() run on every
        // path, so a failing block reaches z() without ever reaching K().
        try {
            val o = block(hr6(this, 1))
            b.K()
            return o
        } finally {
            b.z()
            b.G()
        }
    }
}
