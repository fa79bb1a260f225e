/*
 * Runs a memory game: two cards per face are shuffled into a four-column grid over the chosen
 * background, and the adapter reports each tap to turn. The first tap of a turn is kept in first.
 * The second tap either retires both cards when their faces match, or blocks taps through
 * adapter.stop and turns both down after PAUSE. The settings link replaces this screen rather than
 * stacking on it.
 */
package com.nordefen.wship;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The board: each face twice, shuffled and dealt face down on the current wall. Two taps turn two
 * cards; the same face stays up, another turns both down again after a pause.
 */
public class MainActivity extends AppCompatActivity {
    static final int[] FACES={R.drawable.face1,R.drawable.face2,R.drawable.face3,R.drawable.face4,
            R.drawable.face5,R.drawable.face6,R.drawable.face7,R.drawable.face8};
    /**
     * Milliseconds a mismatched pair stays visible before it is turned down.
     */
    static final long PAUSE=1000;
    List<SquareButton> cards=new ArrayList<>();
    RecyclerViewAdapter adapter;
    // The position of the first card of a turn, or -1 before it.
    int first=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read on every create, so a background chosen in settings shows once this screen is
        // started again.
        getWindow().setBackgroundDrawableResource(AFApplication.getBg());

        for(int face:FACES){
            cards.add(new SquareButton(this,face,false,true));
            cards.add(new SquareButton(this,face,false,true));
        }
        // The shuffle is random each time, so card positions differ between games; eight faces
        // give 16 cards in four rows of four.
        Collections.shuffle(cards);
        RecyclerView board=findViewById(R.id.board);
        board.setLayoutManager(new GridLayoutManager(this,4));
        adapter=new RecyclerViewAdapter(this,cards);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Integer draw) {
                turn(position,draw);
            }
        });
        board.setAdapter(adapter);

        findViewById(R.id.tvSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish, as Save in SettingsActivity does, so one board lives at a time.
                startActivity(new Intent(MainActivity.this,SettingsActivity.class));
                finish();
            }
        });
    }

    private void turn(final int position, Integer draw){
        cards.get(position).picture=true;
        if(first<0){
            first=position;
            return;
        }
        // first is reset before the delayed turn-down so the next tap starts a new turn; other
        // keeps the earlier position for the Runnable.
        final int other=first;
        first=-1;
        if(draw.equals(cards.get(other).drawInt)){
            cards.get(position).active=false;
            cards.get(other).active=false;
            return;
        }
        // Set before posting so taps during the pause are ignored; the Runnable clears it only
        // after both cards are turned back.
        adapter.stop=true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                cards.get(position).picture=false;
                cards.get(other).picture=false;
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(other);
                adapter.stop=false;
            }
        }, PAUSE);
    }
}
