/*
 * Reads the file named by the "filepath" extra line by line into one string and shows it in the
 * TextView, with the "filename" extra as the screen title.
 */
package com.prilaria.documentmanagerapp2019;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Shows a text file, named by the "filename" and "filepath" extras.
 */
public class Doc_MyTextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setTitle(getIntent().getStringExtra("filename"));
        TextView content = findViewById(R.id.txtContent);
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(getIntent().getStringExtra("filepath")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets '\n' back, including a last line
                // that had none.
                text.append(line).append('\n');
            }
            content.setText(text);
        } catch (IOException e) {
            content.setText("This file can't be read.");
        }
    }
}
