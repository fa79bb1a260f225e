/*
 * Lets the user pick one of six shirt drawables and one of six wall backgrounds, storing each pick
 * at once through static AFApplication setters and dimming the chosen button to half opacity.
 * onCreate inflates the layout, binds views in init, wires clicks in listeners, then reads the
 * "subs" value from the private my_settings preferences to decide which rows of choices are
 * visible. The save label only starts MainActivity and closes this screen; it writes nothing,
 * because the setters already applied the choice.
 */
package com.nordefen.wship;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity{
    SquareButton shirtButton1,shirtButton2,shirtButton3,shirtButton4,shirtButton5,shirtButton6;
    RectButton wallButton1,wallButton2,wallButton3,wallButton4,wallButton5,wallButton6;
    LinearLayout shirtLayout1,shirtLayout2,bgLayout1,bgLayout2;
    TextView save;
    private SharedPreferences sharedPreferences;
    private static final String MY_SETTINGS= "my_settings";
    final String SUBS="subs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Assumes the theme provides an action bar; getSupportActionBar() returning null would
        // throw here.
        getSupportActionBar().hide();
        // init must run before listeners, which dereference the fields it fills.
        init();
        listeners();

        sharedPreferences = getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        // The empty default also covers a missing key, so it lands in the "" case.
        String subSet=sharedPreferences.getString(SUBS,"");

        // For example "M" shows both shirt rows and hides both background rows; a value matching
        // no case leaves the visibility set in the layout XML.
        switch (subSet){
            case "S":
                shirtLayout1.setVisibility(View.VISIBLE);
                shirtLayout2.setVisibility(View.VISIBLE);
                bgLayout1.setVisibility(View.VISIBLE);
                bgLayout2.setVisibility(View.VISIBLE);
                break;
            case "M":
                shirtLayout1.setVisibility(View.VISIBLE);
                shirtLayout2.setVisibility(View.VISIBLE);
                bgLayout1.setVisibility(View.GONE);
                bgLayout2.setVisibility(View.GONE);
                break;
            case "L":
                shirtLayout1.setVisibility(View.GONE);
                shirtLayout2.setVisibility(View.GONE);
                bgLayout1.setVisibility(View.VISIBLE);
                bgLayout2.setVisibility(View.VISIBLE);
                break;
            // Without a stored value only the first row of each kind is offered.
            case "":
                shirtLayout1.setVisibility(View.VISIBLE);
                shirtLayout2.setVisibility(View.GONE);
                bgLayout1.setVisibility(View.VISIBLE);
                bgLayout2.setVisibility(View.GONE);
                break;
        }
    }

    private void init() {
        // Button ids are offset by one: shirtButton1 maps to squareButton, shirtButton6 to
        // squareButton5.
        shirtButton1 = findViewById(R.id.squareButton);
        shirtButton2 = findViewById(R.id.squareButton1);
        shirtButton3 = findViewById(R.id.squareButton2);
        shirtButton4 = findViewById(R.id.squareButton3);
        shirtButton5 = findViewById(R.id.squareButton4);
        shirtButton6 = findViewById(R.id.squareButton5);

        // Same offset for walls: wallButton1 maps to RectButton, wallButton6 to RectButton5.
        wallButton1 = findViewById(R.id.RectButton);
        wallButton2 = findViewById(R.id.RectButton1);
        wallButton3 = findViewById(R.id.RectButton2);
        wallButton4 = findViewById(R.id.RectButton3);
        wallButton5 = findViewById(R.id.RectButton4);
        wallButton6 = findViewById(R.id.RectButton5);

        shirtLayout1=findViewById(R.id.shirt1);
        shirtLayout2=findViewById(R.id.shirt2);
        bgLayout1=findViewById(R.id.bg1);
        bgLayout2=findViewById(R.id.bg2);

        save=findViewById(R.id.tvSave);
    }
    private void listeners(){
        shirtButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shirt button pairs with one drawable in order, place through place5.
                AFApplication.setShirt(R.drawable.place);
                toggleShirt(shirtButton1);
            }
        });
        shirtButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setShirt(R.drawable.place1);
                toggleShirt(shirtButton2);
            }
        });

        shirtButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setShirt(R.drawable.place2);
                toggleShirt(shirtButton3);
            }
        });
        shirtButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setShirt(R.drawable.place3);
                toggleShirt(shirtButton4);
            }
        });
        shirtButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setShirt(R.drawable.place4);
                toggleShirt(shirtButton5);
            }
        });
        shirtButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setShirt(R.drawable.place5);
                toggleShirt(shirtButton6);
            }
        });

        wallButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each wall button pairs with one drawable in order, wall1 through wall6.
                AFApplication.setBg(R.drawable.wall1);
                toggleBg(wallButton1);
            }
        });
        wallButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setBg(R.drawable.wall2);
                toggleBg(wallButton2);
            }
        });

        wallButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setBg(R.drawable.wall3);
                toggleBg(wallButton3);
            }
        });
        wallButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setBg(R.drawable.wall4);
                toggleBg(wallButton4);
            }
        });
        wallButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setBg(R.drawable.wall5);
                toggleBg(wallButton5);
            }
        });
        wallButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFApplication.setBg(R.drawable.wall6);
                toggleBg(wallButton6);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh MainActivity is started, so it picks up the new shirt and background
                // when it builds its views.
                Intent intent=new Intent(SettingsActivity.this,MainActivity.class);
                startActivity(intent);
                // Closing this activity keeps it off the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }
        });

    }
    /**
     * Restores all six shirt buttons to full opacity, then dims the chosen one, so after each call
     * exactly one is dimmed. On opening, this activity sets no alpha, so an earlier choice is not
     * marked.
     */
    private void toggleShirt(SquareButton sb){
        SquareButton[] sbArray={shirtButton1,shirtButton2,shirtButton3,shirtButton4,shirtButton5,shirtButton6};
        for(int i=0;i<sbArray.length;i++){
            sbArray[i].setAlpha(1.0f);
        }
        sb.setAlpha(0.5f);

    }
    /**
     * Same reset-then-dim rule as toggleShirt, applied to the six wall buttons.
     */
    private void toggleBg(RectButton rb){
        RectButton[] rbArray={wallButton1,wallButton2,wallButton3,wallButton4,wallButton5,wallButton6};
        for(int i=0;i<rbArray.length;i++){
            rbArray[i].setAlpha(1.0f);
        }
        rb.setAlpha(0.5f);

    }

}
