/*
 * List adapter that renders each string in its messages list as HTML-formatted text in a
 * message_item row. Recycled rows are reused through a holder kept in the view's tag. The row
 * count always equals the size of the list.
 */
package app.eldavio;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardevex.biodatamaker.R;

import java.util.ArrayList;
import java.util.List;

public final class MessageListAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    /**
     * Callers fill this public list directly, because the adapter never adds to it itself.
     */
    public List<String> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the message string stored at that position.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing the parent with false applies the row layout's params but leaves attaching
            // the row to the ListView.
            convertView = this.inflater.inflate(R.layout.message_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.messageText = convertView.findViewById(R.id.tvMessage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Html.fromHtml parses markup, so a message such as <b>Hi</b> shows Hi in bold rather than
        // the raw tags.
        viewHolder.messageText.setText(Html.fromHtml(this.messages.get(position)));
        return convertView;
    }

    public final class ViewHolder {
        public TextView messageText;

        public ViewHolder() {
        }
    }
}
