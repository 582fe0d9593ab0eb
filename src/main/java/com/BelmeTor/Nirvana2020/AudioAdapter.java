/*
 * Shows a RecyclerView of songs from a list it shares with its caller, one row per song with its
 * title and a progress bar. The bar is filled from fractions pushed in through updateProgress,
 * which are stored per song object, so they survive rows being recycled or shifted. A tap on a row
 * or on its delete view goes to the single OnItemClickListener, with the row's position at the
 * moment of the tap.
 */
package com.BelmeTor.Nirvana2020;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the player's playlist: a row per song with its title, its progress and a Delete button.
 * The list is kept, not copied, so a song that the player removes leaves the adapter too.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    interface OnItemClickListener {
        void onItemClick(int position);

        void onSongItemDeleteClicked(int position);
    }

    private final List<JcAudio> jcAudioList;
    /**
     * Played fraction per song, read as a share of the bar's max; entries are only added or
     * overwritten, so a removed song keeps its value here.
     */
    private final HashMap<JcAudio, Float> progressMap = new HashMap<>();
    /**
     * Must be set before any row is tapped, because both row click handlers call it with no null
     * check.
     */
    private OnItemClickListener listener;

    public AudioAdapter(List<JcAudio> jcAudioList) {
        this.jcAudioList = jcAudioList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the played fraction of that song and redraws its row alone.
     */
    public void updateProgress(JcAudio jcAudio, float progress) {
        progressMap.put(jcAudio, progress);
        // A song no longer in the list gives -1, so nothing is redrawn, though its progress is
        // still stored above.
        int position = jcAudioList.indexOf(jcAudio);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        JcAudio jcAudio = jcAudioList.get(position);
        Float progress = progressMap.get(jcAudio);
        holder.title.setText(jcAudio.getTitle());
        // Example: progress 0.25 on a bar whose max is 100 gives 25; a song with no stored
        // progress shows 0.
        holder.progressBar.setProgress(progress == null ? 0 : (int) (progress * holder.progressBar.getMax()));
    }

    @Override
    public int getItemCount() {
        return jcAudioList.size();
    }

    class AudioViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progressBar;

        AudioViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.audio_title);
            progressBar = view.findViewById(R.id.audio_progress);
            // getAdapterPosition is read at click time, so after an insert or removal the listener
            // gets the row's current position, not the one it was bound at.
            view.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            view.findViewById(R.id.audio_delete).setOnClickListener(v -> listener.onSongItemDeleteClicked(getAdapterPosition()));
        }
    }
}
