package app.rules;

import java.io.File;

/** The directory that holds marker files (VariantHolder kind 5 names one file in it). */
public interface MarkerDirectory {
    File filesDir();
}
