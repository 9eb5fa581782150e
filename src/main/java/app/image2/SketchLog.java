/*
 * Filters and formats the library's log output using a level word. Its low 16 bits hold one
 * threshold bit and its high 16 bits hold extra flags. The static initializer fixes the level
 * once. Each debug, warn or error overload asks isLoggable with its own bit (2, 8 or 16). If the
 * call is allowed, it formats the text with formatMessage and writes it under the "Sketch" tag.
 * levelName turns the current level back into a word.
 */
package app.image2;

import android.text.TextUtils;
import android.util.Log;

import app.trip.data.CommonUtils;

public abstract class SketchLog {
    /**
     * Final and assigned only in the static block, so the level cannot change while the process
     * runs.
     */
    public static final int level;

    // Applies level 4 (INFO) and logs the change from the still unassigned level
    static {
        int mask = parseLevelMask(4);
        int oldLevel = SketchLog.level;
        int newLevel = mask != 0 ? oldLevel & ~0xffff | mask : oldLevel;
        // Captured before the assignment, while level still reads 0, so every isLoggable call
        // fails and this yields "UNKNOWN(0)". With mask 4 the new level is 4, and the warning
        // reads "UNKNOWN(0) -> INFO".
        String oldName = levelName();
        level = newLevel;
        Log.w("Sketch", "SLog. setLevel. " + oldName + " -> " + levelName());
    }

    public static void debug(String prefix, String message) {
        if (isLoggable(2)) {
            Log.d("Sketch", formatMessage(prefix, message, new Object[0]));
        }
    }

    public static void error(String prefix, String message) {
        if (isLoggable(16)) {
            Log.e("Sketch", formatMessage(prefix, message, new Object[0]));
        }
    }

    public static void warn(String prefix, String message) {
        if (isLoggable(8)) {
            Log.w("Sketch", formatMessage(prefix, message, new Object[0]));
        }
    }

    public static String formatMessage(String prefix, String message, Object... args) {
        // An empty or null message yields "" even when a prefix is given.
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        // String.format runs only when there are arguments. A message passed without them is used
        // verbatim, and any % in it is not interpreted.
        if (args != null && args.length > 0) {
            if (!TextUtils.isEmpty(prefix)) {
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                sb.append(". ");
                sb.append(String.format(message, args));
                return sb.toString();
            }
            return String.format(message, args);
        } else if (!TextUtils.isEmpty(prefix)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(prefix);
            sb2.append(". ");
            sb2.append(message);
            return sb2.toString();
        } else {
            return message;
        }
    }

    public static String levelName() {
        // Checks run from the lowest bit up, and a bit passes once it reaches the threshold, so
        // the first match is the level's own bit. For example, level 8 gives WARNING, and level 32
        // passes only at 32, giving NONE.
        if (isLoggable(1)) {
            return "VERBOSE";
        }
        if (isLoggable(2)) {
            return "DEBUG";
        }
        if (isLoggable(4)) {
            return "INFO";
        }
        if (isLoggable(8)) {
            return "WARNING";
        }
        if (isLoggable(16)) {
            return "ERROR";
        }
        if (isLoggable(32)) {
            return "NONE";
        }
        return new StringBuilder("UNKNOWN(")
                .append(!isLoggable(1) ? isLoggable(2) ? 2 : isLoggable(4) ? 4 : isLoggable(8) ? 8 : isLoggable(16) ? 16 : isLoggable(32) ? 32 : 0 : 1)
                .append(")")
                .toString();
    }

    // Keeps only the highest set bit of the low 16 bits, plus all of the high 16 bits
    public static int parseLevelMask(int value) {
        int lowBits = value & 0xffff;
        StringBuilder sb = new StringBuilder("1");
        // Builds "1" followed by one zero per extra binary digit. For example, 6 is "110", which
        // gives "100" and parses to 4, so 6 maps to 4. A low part of 0 gives "1", and the low
        // result is then 0.
        for (int index = 1; index <= Integer.toBinaryString(lowBits).length() - 1; index++) {
            sb.append("0");
        }
        String binary = sb.toString();
        if (binary != null) {
            int length = binary.length();
            int highestBit;
            if (length <= 0) {
                throw new NumberFormatException(CommonUtils.concatThree("For input string: \"", binary, "\""));
            }
            if (binary.charAt(0) == '-') {
                throw new NumberFormatException(CommonUtils.concatThree("Illegal leading minus sign on unsigned string ", binary, "."));
            }
            if (length > 5) {
                long parseLong = Long.parseLong(binary, 2);
                if (((-4294967296L) & parseLong) == 0) {
                    highestBit = (int) parseLong;
                } else {
                    throw new NumberFormatException(CommonUtils.concatThree("String value ", binary, " exceeds range of unsigned int."));
                }
            } else {
                highestBit = Integer.parseInt(binary, 2);
            }
            return value & (highestBit | 0xffff0000);
        }
        throw new NumberFormatException("null");
    }

    // Low 16 bits compare against the level threshold, high 16 bits must all be enabled flags
    public static boolean isLoggable(int flag) {
        int mask = parseLevelMask(0xffff & flag);
        // With level 4, flag 8 passes because 8 is not below 4, and flag 2 fails. A level with no
        // low bits blocks every flag that has low bits. Flag 0 needs only the high-bit test.
        return (mask == 0 || !((level & 0xffff) == 0 || mask < (level & 0xffff))) && (((-65536) & flag) == 0 || ((level & (-65536)) != 0 && ((level & (-65536)) & flag) == ((-65536) & flag)));
    }

    public static void debug(String prefix, String message, Object... args) {
        if (isLoggable(2)) {
            Log.d("Sketch", formatMessage(prefix, message, args));
        }
    }

    public static void error(String prefix, String message, Object... args) {
        if (isLoggable(16)) {
            Log.e("Sketch", formatMessage(prefix, message, args));
        }
    }

    public static void warn(String prefix, String message, Object... args) {
        if (isLoggable(8)) {
            Log.w("Sketch", formatMessage(prefix, message, args));
        }
    }

    public static void error(String prefix, String message, Throwable throwable) {
        if (isLoggable(16)) {
            Log.e("Sketch", formatMessage(prefix, message, new Object[0]), throwable);
        }
    }
}
