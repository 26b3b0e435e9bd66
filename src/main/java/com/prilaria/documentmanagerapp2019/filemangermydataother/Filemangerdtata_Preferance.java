package com.prilaria.documentmanagerapp2019.filemangermydataother;

import com.prilaria.documentmanagerapp2019.filemangermodel.MAAHAFilemanger_ModelFileView;

import java.util.ArrayList;

public class Filemangerdtata_Preferance {
    /**
     * This static list lives for the whole process, and ArrayList does no locking of its own.
     */
    public static ArrayList<MAAHAFilemanger_ModelFileView> filemanagerrarrayListAllFiles = new ArrayList<>();
}
