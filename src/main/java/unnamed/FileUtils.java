/*
 * Static helpers in three groups. The first runs one SQL statement and raises SQLException with a
 * code and message. The second reads a focus node's active node, bounds, first focused child and
 * placement from its UI tree. The third writes bytes, creates parent directories and moves a file
 * with a copy fallback. copyFile lets checked IOExceptions escape without a throws clause by
 * routing every failure through sneakyThrow.
 */
package unnamed;

import android.database.SQLException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;

public abstract class FileUtils {
    public static final SwitchedCallback CALLBACK = new SwitchedCallback((byte) 17);

    /**
     * Prepares the given SQL on the connection, runs it once and closes the statement.
     */
    public static final void execSql(DbConnection connection, String sql) {
        // step is called exactly once, and the statement is closed on both paths: on failure
        // closeFinally receives the exception before it propagates, and on success it receives
        // null.
        DbStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
    }

    /**
     * Returns the focus owner's active node only if that node is attached; otherwise the result is
     * null.
     */
    public static final FocusNode getActiveFocusNode(FocusNode focusNode) {
        FocusNode active = ((FocusManager) ((OwnerView) NodeUtils.requireOwner(focusNode)).getFocusOwner()).getActiveNode();
        if (active != null && active.isAttached) {
            return active;
        }
        return null;
    }

    /**
     * Bounds are taken relative to the root found from the node's coordinator. A detached node, a
     * missing coordinator or a detached root all give Bounds.ZERO.
     */
    public static final Bounds getFocusBounds(FocusNode focusNode) {
        if (focusNode.isAttached) {
            Coordinator coordinator = focusNode.coordinator;
            if (coordinator != null) {
                LayoutCoords root = CoordinateUtils.findRoot(coordinator);
                if (!root.isAttached()) {
                    root = null;
                }
                if (root != null) {
                    return focusNode.boundsIn(root);
                }
            }
        }
        return Bounds.ZERO;
    }

    /**
     * Searches the children of the node for the first attached focus target that is in a focused state.
     */
    public static final FocusNode findFocusedChild(FocusNode focusNode) {
        // Depth-first search that uses NodeVector as an explicit stack, so the branch added last
        // is popped first. A detached node returns null at once, and so does an exhausted stack.
        boolean attached = focusNode.node.isAttached;
        if (attached) {
            if (!attached) {
                StateChecks.throwIllegalState("visitChildren called on an unattached node");
            }
            NodeVector branches = new NodeVector(0, new NodeElement[16]);
            NodeElement root = focusNode.node;
            NodeElement firstChild = root.child;
            if (firstChild == null) {
                NodeUtils.addChildren(branches, root);
            } else {
                branches.add(firstChild);
            }
            while (true) {
                int size = branches.size;
                if (size == 0) {
                    return null;
                }
                size--;
                NodeElement current = (NodeElement) branches.removeAt(size);
                // Bit 0x400 marks nodes of the focus-target kind.
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    // This branch's aggregate set has no node of the kind, so the branch is
                    // skipped and its children are pushed instead.
                    NodeUtils.addChildren(branches, current);
                    continue;
                }
                // Follows child links to the first node whose own kind set has the bit. Only that
                // node and its delegates are examined before the search returns to the next
                // stacked branch.
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        NodeVector pending = null;
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode candidate = (FocusNode) current;
                                if (candidate.node.isAttached) {
                                    // Ordinals 0 to 2 return the candidate. Ordinal 3 and detached
                                    // candidates move on to the next pending node. Any other
                                    // ordinal ends the search with null after WhenChecks.noMatch.
                                    int ordinal = candidate.getFocusState().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }
                                    if (ordinal != 3) {
                                        WhenChecks.noMatch();
                                        return null;
                                    }
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegateHolderNode) {
                                // With one matching delegate, that delegate becomes current and is
                                // examined next. With two or more, all of them go on pending.
                                // Example: matches A then B first set A as current, then push A
                                // and B and clear current.
                                NodeElement delegate = ((DelegateHolderNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(0, new NodeElement[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.pop(pending);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True only when a coordinator exists and its layout node is both placed and attached; any
     * missing link gives false.
     */
    public static final boolean isPlacedInTree(FocusNode focusNode) {
        Coordinator coordinator = focusNode.coordinator;
        if (coordinator != null) {
            LayoutTreeNode layoutNode = coordinator.layoutNode;
            if (layoutNode != null && layoutNode.isPlaced()) {
                Coordinator coordinator1 = focusNode.coordinator;
                if (coordinator1 != null) {
                    LayoutTreeNode layoutNode1 = coordinator1.layoutNode;
                    if (layoutNode1 != null && layoutNode1.isAttached()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The text is prefixed(code, "Error code: ") followed by ", message: " and the message.
     */
    public static final void throwSQLException(int code, String message) {
        String text = StringConcat.prefixed(code, "Error code: ").concat(", message: ".concat(message));
        throw new SQLException(text);
    }

    /**
     * Writes the given bytes to the file.
     */
    public static void writeBytes(File file, byte[] from) throws IOException {
        // The mode set is built from an empty array, so FileOutputStream gets whatever the set
        // reports for APPEND; false truncates an existing file. try-with-resources closes the
        // stream even if write throws.
        WriteMode[] modes = new WriteMode[0];
        ModeSet modeSet = ModeSets.copyOf(modes);
        try (OutputStream stream = new FileOutputStream(file, modeSet.contains(WriteMode.APPEND))) {
            stream.write(from);
        }
    }

    /**
     * Creates any necessary but nonexistent parent directories of the specified file. Note that if
     * this operation fails it may have succeeded in creating some (but not all) of the necessary
     * parent directories.
     *
     * @throws IOException if an I/O error occurs, or if any necessary but nonexistent parent
     * directories of the specified file could not be created.
     */
    public static void createParentDirectories(File file) throws IOException {
        // The canonical path makes relative paths and .. segments resolve to the real parent, and
        // a file with no parent needs nothing. The return value of mkdirs is ignored and
        // isDirectory decides, so a directory that already exists is not an error.
        File parent = file.getCanonicalFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
            if (!parent.isDirectory()) {
                Failures.throwIoException("Unable to create parent directories of ".concat(file.toString()));
                return;
            }
        }
    }

    /**
     * Moves a file; when renaming fails, the bytes are copied and the source is deleted.
     */
    public static void copyFile(File from, File to) {
        // Equal paths throw IllegalArgumentException, and a successful renameTo ends the call.
        // Otherwise the bytes are streamed in 8192-byte chunks and the source is deleted. If that
        // delete fails, the copy is deleted and the error names the source; if that delete fails
        // too, the error names the destination.
        try {
            if (!from.equals(to)) {
                if (!from.renameTo(to)) {
                    if (!from.equals(to)) {
                        ModeSet modeSet = ModeSets.copyOf(new WriteMode[0]);
                        ResourceCloser closer = new ResourceCloser();
                        // Each stream is pushed on the closer's stack as it opens, so closer.close
                        // can release whichever were opened, on failure and on success alike.
                        ArrayDeque stack = closer.stack;
                        try {
                            InputStream input = new FileInputStream(from);
                            stack.addFirst(input);
                            OutputStream output = new FileOutputStream(to, modeSet.contains(WriteMode.APPEND));
                            stack.addFirst(output);
                            int init = StreamConstants.INIT;
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = input.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (Throwable e) {
                            try {
                                // The failure is stored in closer.thrown before closing.
                                // IOException, RuntimeException and Error are rethrown as they
                                // are; any other throwable is wrapped in RuntimeException.
                                closer.thrown = e;
                                Object sentinel = ThrowHelper.SENTINEL;
                                if (IOException.class.isInstance(e)) {
                                    throw (Throwable) IOException.class.cast(e);
                                }
                                if (e instanceof RuntimeException) {
                                    throw (RuntimeException) e;
                                }
                                if (!(e instanceof Error)) {
                                    throw new RuntimeException(e);
                                }
                                throw (Error) e;
                            } finally {
                                closer.close();
                            }
                        }
                        closer.close();
                        if (!from.delete()) {
                            if (!to.delete()) {
                                Failures.throwIoException("Unable to delete ".concat(to.toString()));
                                return;
                            }
                            Failures.throwIoException("Unable to delete ".concat(from.toString()));
                            return;
                        }
                    } else {
                        Failures.throwIllegalArgument(TextFormat.lenient("Source %s and destination %s must be different", from, to));
                    }
                }
                return;
            }
            Failures.throwIllegalArgument(TextFormat.lenient("Source %s and destination %s must be different", from, to));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Erasure leaves the cast to T unchecked, so any throwable is thrown as is without being
     * declared. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
