package com.garritec.hittheelvesnowF;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bottommenu=0x7f020000;
        public static final int continued=0x7f020001;
        public static final int default_landscape=0x7f020002;
        public static final int easy=0x7f020003;
        public static final int fondo_menu=0x7f020004;
        public static final int fondo_topo=0x7f020005;
        public static final int hard=0x7f020006;
        public static final int high_score=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int menu=0x7f020009;
        public static final int normal=0x7f02000a;
        public static final int pause=0x7f02000b;
        public static final int pow=0x7f02000c;
        public static final int reset=0x7f02000d;
        public static final int results=0x7f02000e;
        public static final int resumegame=0x7f02000f;
        public static final int score=0x7f020010;
        public static final int tapa5=0x7f020011;
        public static final int tapa6=0x7f020012;
        public static final int tapa8=0x7f020013;
        public static final int tapas1=0x7f020014;
        public static final int time=0x7f020015;
        public static final int time_up=0x7f020016;
        public static final int topo=0x7f020017;
        public static final int topo1=0x7f020018;
        public static final int topo2=0x7f020019;
        public static final int topo_1=0x7f02001a;
        public static final int topo_burlandose=0x7f02001b;
        public static final int topo_plop=0x7f02001c;
    }
    public static final class id {
        public static final int SVGame=0x7f060001;
        public static final int buttonClose=0x7f060009;
        public static final int buttonContinue=0x7f06000e;
        public static final int buttonEasy=0x7f06000a;
        public static final int buttonHard=0x7f06000c;
        public static final int buttonHigh=0x7f06000d;
        public static final int buttonMenu=0x7f060005;
        public static final int buttonNormal=0x7f06000b;
        public static final int buttonPause=0x7f060002;
        public static final int buttonResume=0x7f060004;
        public static final int imageMenu=0x7f060003;
        public static final int layout=0x7f060000;
        public static final int layoutHigh=0x7f060006;
        public static final int textNames=0x7f060007;
        public static final int textScores=0x7f060008;
    }
    public static final class layout {
        public static final int game=0x7f030000;
        public static final int high=0x7f030001;
        public static final int main=0x7f030002;
        public static final int menu=0x7f030003;
        public static final int over=0x7f030004;
    }
    public static final class raw {
        public static final int topo_rie=0x7f040000;
        public static final int topos_music=0x7f040001;
        public static final int topos_music_outgame=0x7f040002;
        public static final int topos_ouch=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
