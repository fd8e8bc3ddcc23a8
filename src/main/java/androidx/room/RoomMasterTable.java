package androidx.room;

import android.media.MediaFormat;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.snapshot.DeferredValueNode;
import com.google.firebase.database.snapshot.DoubleNode;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;
import com.google.firebase.database.snapshot.StringNode;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

public class RoomMasterTable {
    /**
     * Always throws, so callers can write "throw fail(...)" and the compiler treats that path as
     * ending. The return type is never actually produced.
     */
    public static AssertionError fail(Throwable cause, String message, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args), cause);
    }

    /**
     * The message is formatted only when the condition is false, so passing args costs nothing on
     * the normal path.
     */
    public static void hardAssert(boolean condition, String message, Object... args) {
        if (!condition) {
            throw fail(message, args);
        }
    }

    public static AssertionError fail(String message, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
    }

    /**
     * A priority must not carry a priority of its own. It must also be empty, a double, a string
     * or a deferred value. Long nodes fail this check, so parsePriority converts them first.
     */
    public static boolean isValidPriority(Node node) {
        return node.getPriority().isEmpty() && (node.isEmpty() || (node instanceof DoubleNode) || (node instanceof StringNode) || (node instanceof DeferredValueNode));
    }

/**
 * -1 means no value; the format is left unchanged for that key.
 */
public static void maybeSetInteger(MediaFormat format, String name, int value) {
  if (value != -1) {
    format.setInteger(name, value);
  }
}
    /**
     * Null or an empty value gives an empty node, which is accepted as "no priority". Any other
     * type throws DatabaseException.
     */
    public static Node parsePriority(Object other) {
        Node pythonInt = NodeUtilities.NodeFromJSON(other);
        Node longNode;
        // An integer priority such as 5 becomes the double 5.0, so it passes isValidPriority.
        if (pythonInt instanceof LongNode) {
            longNode = new DoubleNode((double) (Long) pythonInt.getValue(), EmptyNode.empty);
            pythonInt = longNode;
        }
        if (isValidPriority(pythonInt)) {
            return pythonInt;
        }
        throw new DatabaseException("Node" + " contains invalid priority: Must be a string, double, ServerValue, or null");
    }

    public static void setCsdBuffers(MediaFormat format, List<byte[]> csdBuffers) {
        for (int i = 0; i < csdBuffers.size(); i++) {
            // Keys follow list order from zero: "csd-0", "csd-1", and so on. ByteBuffer.wrap
            // shares the array, so later changes to it show through.
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap(csdBuffers.get(i)));
        }
    }

    /**
     * Entries come out in HashMap iteration order, not insertion order. Null values are written as
     * JSON null, and an empty map gives "{}".
     */
    public static void writeStringMapToJson(StringBuilder sb, HashMap<String, String> map) {
        sb.append("{");
        boolean first = true;
        for (String key : map.keySet()) {
            if (!first) {
                sb.append(",");
            }
            String value = map.get(key);
            sb.append("\"");
            sb.append(key);
            sb.append("\":");
            if (value == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                sb.append(value);
                sb.append("\"");
            }
            first = false;
        }
        sb.append("}");
    }

    /**
     * Two nulls are equal. A null first with a non-null second is unequal without calling equals.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return (first == second || (first != null && first.equals(second)));
    }
}
