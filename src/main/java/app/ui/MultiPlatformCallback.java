/*
 * Serves as a callback for several interfaces at once, with the same object answering calls to
 * apply, b and e. apply turns query cursors into a single long, a list of built events or one
 * concatenated byte array; it can also rethrow a lock timeout or encode a report to bytes. b reads
 * values from a JsonReader, and e describes the device or app from a Context. The kind given at
 * construction picks the branch in every method.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

// One callback type for several library interfaces; kind selects the behaviour.
public final class MultiPlatformCallback implements
        j2.o_2.a_2,
        b4.h_2,
        m4.p_2.a_2,
        TextInputLayout.f,
        u7.f.a_2,
        m7.a_2.a_3,
        v6.a_2.a_3,
        b4.e_2
{
  /**
   * apply reacts to kinds 2 to 5, b to 10 to 12, and e to 7. Every other value takes each method's
   * default branch.
   */
  public final int kind;
  public MultiPlatformCallback(int kind){ this.kind = kind; }

  /**
   * Both a(Exception) and c(m7.b_2) ignore their arguments, whatever kind is.
   */
  @Override
  public void a(Exception e) {
  }

  @Override
  public void c(m7.b_2 result) {
  }

  @Override
  public Object apply(Object input) {
    switch(kind){
      case 2:
        Cursor cursor = (Cursor) input;
        // An empty cursor yields 0. Only the first row's first column is read, even when more rows
        // exist.
        long nextCallTime = 0L;
        if (cursor.moveToNext()) {
          nextCallTime = cursor.getLong(0);
        }
        return nextCallTime;
      case 3:
        Throwable throwable = (Throwable) input;
        // Kind 3 never returns; it always throws, keeping the input as the cause.
        throw new n4.a_2(
                "Timed out while trying to acquire the lock.", throwable);
      case 4:
        Cursor cursor1 = (Cursor) input;
        ArrayList<Object> events = new ArrayList<>();
        while (cursor1.moveToNext()) {
          e4.j_2.a_2 builder = e4.s_2.a();
          builder.b(cursor1.getString(1));
          builder.c(p4.a_2.b(cursor1.getInt(2)));
          String bytes = cursor1.getString(3);
          // Column 3 holds Base64 text decoded with flags 0. A null column leaves a null byte
          // array on the builder.
          byte[] decoded = bytes == null ? null : Base64.decode(bytes, 0);
          builder.b = decoded;
          events.add(builder.a());
        }
        return events;
      case 5:
        Cursor cursor2 = (Cursor) input;
        ArrayList<byte[]> blobs = new ArrayList<>();
        int size = 0;
        while (cursor2.moveToNext()) {
          byte[] bs = cursor2.getBlob(0);
          blobs.add(bs);
          size += bs.length;
        }
        // Two blobs of 3 and 2 bytes give size 5. The second is copied at offset 3. An empty
        // cursor gives a zero-length array.
        byte[] bytes2 = new byte[size];
        int n = 0;
        for (int i = 0; i < blobs.size(); i++) {
          byte[] bs2 = blobs.get(i);
          System.arraycopy(bs2, 0, bytes2, n, bs2.length);
          n += bs2.length;
        }
        return bytes2;
      default:
        t7.b_2 report = (t7.b_2) input;
        i7.g_2 encoder = s7.x_2.a;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
          encoder.a(report, outputStream);
        } catch (IOException ignored) {
        }
        return outputStream.toByteArray();
    }

  }

  @Override
  public Object b(JsonReader reader) throws IOException {
    switch (kind){
      case 10: return v6.a_2.d(reader);
      case 11: return v6.a_2.b(reader);
      case 12:
        u6.q.a_2 builder = new u6.q.a_2();
        // Only the keys frames, name and importance are read, and any other value is skipped. A
        // new callback of kind 13 is handed on for the frames list.
        reader.beginObject();
        while (reader.hasNext()) {
          String nextName = reader.nextName();
          switch (nextName) {
            case "frames":
              builder.c = v6.a_2.c(reader, new MultiPlatformCallback(13));
              continue;
            case "name":
              String name = reader.nextString();
              if (name == null) {
                throw new NullPointerException("Null name");
              }
              builder.a = name;
              continue;
            case "importance":
              builder.b = reader.nextInt();
              continue;
            default:
              reader.skipValue();
          }
        }
        reader.endObject();
        return builder.a();
      default: return v6.a_2.a(reader);
    }
  }

  @Override
  public String e(Context context) {
    switch (kind){
      case 7:
        ApplicationInfo info = context.getApplicationInfo();
        // A null ApplicationInfo gives an empty string instead of a version number.
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
      default:
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in order and the first match wins, so a device reporting both the television
        // and watch features gives "tv". Automotive is only tested from API 23 and embedded from
        // API 26. No match returns an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                ? "watch"
                : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                ? "auto"
                : sdkInt >= 26
                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                ? "embedded"
                : "";
    }
  }
}
