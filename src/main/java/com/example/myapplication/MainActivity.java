/*
 * Takes all behaviour from BaseMainActivity; it adds no members of its own.
 */
package com.example.myapplication;

import core.BaseMainActivity;

public class MainActivity extends BaseMainActivity {
}
