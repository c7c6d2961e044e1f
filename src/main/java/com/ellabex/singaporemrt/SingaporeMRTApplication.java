/*
 * Builds an in-memory graph of rail stations and searches it for the cheapest route, charging
 * extra for each change of line. Each station carries line codes and is linked to its neighbours
 * by weighted edges. The constructor runs AppInitializer.init and then buildStations, which
 * creates the Station objects, wires their edge arrays, gathers them into stations and sorts that
 * list. findRoute is static and keeps no state of its own: it writes distance and previous onto
 * the Station objects, reads the shared peakHours flag, and leaves its answer in
 * destination.distance and the previous chain. Because those fields persist on the stations, each
 * search needs stations whose distance and previous still hold their starting values.
 */
package com.ellabex.singaporemrt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.PriorityQueue;

import model.Edge;
import model.Station;
import model.StationComparator;

import base.AppInitializer;
import base.BaseApplication;

public class SingaporeMRTApplication extends BaseApplication {
    /**
     * Static, so it is shared by every instance. findRoute reads it on each edge that changes line
     * and, when true, adds 1000 to that step's cost on top of the per-station penalty.
     */
    public static boolean peakHours = false;

    /**
     * Filled by buildStations with the Station objects it creates, then sorted. Calling
     * buildStations again replaces the list with new objects, so Station references taken from the
     * old list no longer belong to it.
     */
    public ArrayList stations;

    public static ArrayList routeList;
    public static int routeCount;

    /**
     * findRoute is static and takes its end points as parameters, so it never reads these two
     * fields.
     */
    public Station origin;
    public Station destination;
    public boolean choosingOrigin = false;
    public boolean closed = false;

    /**
     * AppInitializer.init receives this before buildStations runs, so it runs while stations is
     * still null. buildStations is final, so a subclass cannot replace the method called here
     * during construction.
     */
    public SingaporeMRTApplication() {
        AppInitializer.init(this);
        buildStations();
    }

    /**
     * Rebuilds the whole network on each call in three steps: every Station with its name and line
     * codes, then each station's outgoing edges, then the list. Edge arrays refer to local
     * variables, so a station must be declared before any edges array names it. Moving an edge
     * block above its neighbour's declaration would not compile.
     */
    public final void buildStations() {
        // findRoute cuts line codes to their first two characters. Outram Park's EW16, NE3 and
        // TE17 become EW, NE and TE, and Sengkang's STC, SE and SW become ST, SE and SW. A station
        // with several codes is where lines meet. Every code needs at least two characters, or
        // substring(0, 2) throws.
        Station woodnorth = new Station("Woodlands North", Arrays.asList("TE1"));
        Station woodsouth = new Station("Woodlands South", Arrays.asList("TE3"));
        Station spring = new Station("Springleaf", Arrays.asList("TE4"));
        Station lentor = new Station("Lentor", Arrays.asList("TE5"));
        Station may = new Station("Mayflower", Arrays.asList("TE6"));
        Station brighthill = new Station("Bright Hill", Arrays.asList("TE7"));
        Station upperthomson = new Station("Upper Thomson", Arrays.asList("TE8"));
        Station napier = new Station("Napier", Arrays.asList("TE12"));
        Station orchardblvd = new Station("Orchard Boulevard", Arrays.asList("TE13"));
        Station greatworld = new Station("Great World", Arrays.asList("TE15"));
        Station havelock = new Station("Havelock", Arrays.asList("TE16"));
        Station maxwell = new Station("Maxwell", Arrays.asList("TE18"));
        Station shenton = new Station("Shenton Way", Arrays.asList("TE19"));
        Station gardens = new Station("Gardens by the Bay", Arrays.asList("TE22"));
        Station tl = new Station("Tuas Link", Arrays.asList("EW33"));
        Station tw = new Station("Tuas West Road", Arrays.asList("EW32"));
        Station tc = new Station("Tuas Crescent", Arrays.asList("EW31"));
        Station gc = new Station("Gul Circle", Arrays.asList("EW30"));
        Station jk = new Station("Joo Koon", Arrays.asList("EW29"));
        Station pi = new Station("Pioneer", Arrays.asList("EW28"));
        Station bl = new Station("Boon Lay", Arrays.asList("EW27"));
        Station lk = new Station("Lakeside", Arrays.asList("EW26"));
        Station cg = new Station("Chinese Garden", Arrays.asList("EW25"));
        Station je = new Station("Jurong East", Arrays.asList("EW24", "NS1"));
        Station cl = new Station("Clementi", Arrays.asList("EW23"));
        Station dt = new Station("Dover", Arrays.asList("EW22"));
        Station bv = new Station("Buona Vista", Arrays.asList("EW21", "CC22"));
        Station co = new Station("Commonwealth", Arrays.asList("EW20"));
        Station qt = new Station("Queenstown", Arrays.asList("EW19"));
        Station rh = new Station("Redhill", Arrays.asList("EW18"));
        Station tb = new Station("Tiong Bahru", Arrays.asList("EW17"));
        Station op = new Station("Outram Park", Arrays.asList("EW16", "NE3", "TE17"));
        Station tp = new Station("Tanjong Pagar", Arrays.asList("EW15"));
        Station rp = new Station("Raffles Place", Arrays.asList("EW14", "NS26"));
        Station ch = new Station("City Hall", Arrays.asList("EW13", "NS25"));
        Station bg = new Station("Bugis", Arrays.asList("EW12", "DT14"));
        Station la = new Station("Lavender", Arrays.asList("EW11"));
        Station kl = new Station("Kallang", Arrays.asList("EW10"));
        Station al = new Station("Aljunied", Arrays.asList("EW9"));
        Station pl = new Station("Paya Lebar", Arrays.asList("EW8", "CC9"));
        Station eu = new Station("Eunos", Arrays.asList("EW7"));
        Station ke = new Station("Kembangan", Arrays.asList("EW6"));
        Station bd = new Station("Bedok", Arrays.asList("EW5"));
        Station tm = new Station("Tanah Merah", Arrays.asList("CG0", "EW4"));
        Station si = new Station("Simei", Arrays.asList("EW3"));
        Station ta = new Station("Tampines", Arrays.asList("EW2", "DT32"));
        Station pr = new Station("Pasir Ris", Arrays.asList("EW1"));
        Station ex = new Station("Expo", Arrays.asList("CG1", "DT35"));
        Station ca = new Station("Changi Airport", Arrays.asList("CG2"));
        Station bb = new Station("Bukit Batok", Arrays.asList("NS2"));
        Station bg2 = new Station("Bukit Gombak", Arrays.asList("NS3"));
        Station ccc = new Station("Choa Chu Kang", Arrays.asList("NS4", "BP1"));
        Station yt = new Station("Yew Tee", Arrays.asList("NS5"));
        Station kr = new Station("Kranji", Arrays.asList("NS7"));
        Station ms = new Station("Marsiling", Arrays.asList("NS8"));
        Station wood = new Station("Woodlands", Arrays.asList("NS9", "TE2"));
        Station admi = new Station("Admiralty", Arrays.asList("NS10"));
        Station sem = new Station("Sembawang", Arrays.asList("NS11"));
        Station ca2 = new Station("Canberra", Arrays.asList("NS12"));
        Station yi = new Station("Yishun", Arrays.asList("NS13"));
        Station kh = new Station("Khatib", Arrays.asList("NS14"));
        Station ycp = new Station("Yio Chu Kang", Arrays.asList("NS15"));
        Station amk = new Station("Ang Mo Kio", Arrays.asList("NS16"));
        Station bs = new Station("Bishan", Arrays.asList("NS17", "CC15"));
        Station bd2 = new Station("Braddell", Arrays.asList("NS18"));
        Station tph = new Station("Toa Payoh", Arrays.asList("NS19"));
        Station no = new Station("Novena", Arrays.asList("NS20"));
        Station nw = new Station("Newton", Arrays.asList("NS21", "DT11"));
        Station or = new Station("Orchard", Arrays.asList("NS22", "TE14"));
        Station so = new Station("Somerset", Arrays.asList("NS23"));
        Station dg = new Station("Dhoby Ghaut", Arrays.asList("NS24", "NE6", "CC1"));
        Station mb = new Station("Marina Bay", Arrays.asList("NS27", "TE20", "CE2"));
        Station msp = new Station("Marina South Pier", Arrays.asList("NS28"));
        Station hb = new Station("Harbourfront", Arrays.asList("NE1", "CC29"));
        Station tb2 = new Station("Telok Blangah", Arrays.asList("CC28"));
        Station lp = new Station("Labrador Park", Arrays.asList("CC27"));
        Station pp = new Station("Pasir Panjang", Arrays.asList("CC26"));
        Station hp = new Station("Haw Par Villa", Arrays.asList("CC25"));
        Station kr2 = new Station("Kent Ridge", Arrays.asList("CC24"));
        Station on = new Station("one-north", Arrays.asList("CC23"));
        Station hv = new Station("Holland Village", Arrays.asList("CC21"));
        Station fr = new Station("Farrer Road", Arrays.asList("CC20"));
        Station bg3 = new Station("Botanic Gardens", Arrays.asList("CC19", "DT9"));
        Station cal = new Station("Caldecott", Arrays.asList("CC17", "TE9"));
        Station mar = new Station("Marymount", Arrays.asList("CC16"));
        Station lc = new Station("Lorong Chuan", Arrays.asList("CC14"));
        Station sr = new Station("Serangoon", Arrays.asList("CC13", "NE12"));
        Station bart = new Station("Bartley", Arrays.asList("CC12"));
        Station ts = new Station("Tai Seng", Arrays.asList("CC11"));
        Station mac = new Station("MacPherson", Arrays.asList("CC10", "DT26"));
        Station dak = new Station("Dakota", Arrays.asList("CC8"));
        Station mount = new Station("Mountbatten", Arrays.asList("CC7"));
        Station stadium = new Station("Stadium", Arrays.asList("CC6"));
        Station nic = new Station("Nicoll Highway", Arrays.asList("CC5"));
        Station ppro = new Station("Promenade", Arrays.asList("CC4", "DT15"));
        Station esp = new Station("Esplanade", Arrays.asList("CC3"));
        Station bb2 = new Station("Bras Basah", Arrays.asList("CC2"));
        Station bf = new Station("Bayfront", Arrays.asList("CE1", "DT16"));
        Station chi = new Station("Chinatown", Arrays.asList("NE4", "DT19"));
        Station cq = new Station("Clarke Quay", Arrays.asList("NE5"));
        Station li = new Station("Little India", Arrays.asList("NE7", "DT12"));
        Station fp = new Station("Farrer Park", Arrays.asList("NE8"));
        Station bk = new Station("Boon Keng", Arrays.asList("NE9"));
        Station pp2 = new Station("Potong Pasir", Arrays.asList("NE10"));
        Station woodleigh = new Station("Woodleigh", Arrays.asList("NE11"));
        Station kovan = new Station("Kovan", Arrays.asList("NE13"));
        Station hougang = new Station("Hougang", Arrays.asList("NE14"));
        Station buangkok = new Station("Buangkok", Arrays.asList("NE15"));
        Station sengkang = new Station("Sengkang", Arrays.asList("NE16", "STC", "SE", "SW"));
        Station punggol = new Station("Punggol", Arrays.asList("NE17", "PTC", "PE"));
        Station cashew = new Station("Cashew", Arrays.asList("DT2"));
        Station hillview = new Station("Hillview", Arrays.asList("DT3"));
        Station beautyworld = new Station("Beauty World", Arrays.asList("DT5"));
        Station kap = new Station("King Albert Park", Arrays.asList("DT6"));
        Station sa = new Station("Sixth Avenue", Arrays.asList("DT7"));
        Station tkk = new Station("Tan Kah Kee", Arrays.asList("DT8"));
        Station stevens = new Station("Stevens", Arrays.asList("DT10", "TE11"));
        Station roc = new Station("Rochor", Arrays.asList("DT13"));
        Station tt = new Station("Telok Ayer", Arrays.asList("DT18"));
        Station dt2 = new Station("Downtown", Arrays.asList("DT17"));
        Station fc = new Station("Fort Canning", Arrays.asList("DT20"));
        Station bc = new Station("Bencoolen", Arrays.asList("DT21"));
        Station jb = new Station("Jalan Besar", Arrays.asList("DT22"));
        Station ben = new Station("Bendemeer", Arrays.asList("DT23"));
        Station gb = new Station("Geylang Bahru", Arrays.asList("DT24"));
        Station matt = new Station("Mattar", Arrays.asList("DT25"));
        Station ubi = new Station("Ubi", Arrays.asList("DT27"));
        Station kb = new Station("Kaki Bukit", Arrays.asList("DT28"));
        Station bn = new Station("Bedok North", Arrays.asList("DT29"));
        Station br = new Station("Bedok Reservoir", Arrays.asList("DT30"));
        Station tw2 = new Station("Tampines West", Arrays.asList("DT31"));
        Station te = new Station("Tampines East", Arrays.asList("DT33"));
        Station uc = new Station("Upper Changi", Arrays.asList("DT34"));
        Station xilin = new Station("Xilin", Arrays.asList("DT36"));
        Station sungei = new Station("Sungei Bedok", Arrays.asList("DT37"));
        Station south = new Station("South View", Arrays.asList("BP2"));
        Station kh2 = new Station("Keat Hong", Arrays.asList("BP3"));
        Station whi = new Station("Teck Whye", Arrays.asList("BP4"));
        Station phi = new Station("Phoenix", Arrays.asList("BP5"));
        Station beputi = new Station("Bukit Panjang", Arrays.asList("BP6", "DT1"));
        Station petir = new Station("Petir", Arrays.asList("BP7"));
        Station pending = new Station("Pending", Arrays.asList("BP8"));
        Station bangkit = new Station("Bangkit", Arrays.asList("BP9"));
        Station fa = new Station("Fajar", Arrays.asList("BP10"));
        Station segar = new Station("Segar", Arrays.asList("BP11"));
        Station jelapang = new Station("Jelapang", Arrays.asList("BP12"));
        Station senja = new Station("Senja", Arrays.asList("BP13"));
        Station tenmile = new Station("Ten Mile Junction", Arrays.asList("BP13"));
        Station cl2 = new Station("Cheng Lim", Arrays.asList("SW1"));
        Station far = new Station("Farmway", Arrays.asList("SW2"));
        Station kup = new Station("Kupang", Arrays.asList("SW3"));
        Station tg = new Station("Thanggam", Arrays.asList("SW4"));
        Station fv = new Station("Fernvale", Arrays.asList("SW5"));
        Station la2 = new Station("Layar", Arrays.asList("SW6"));
        Station tongkang = new Station("Tongkang", Arrays.asList("SW7"));
        Station ren = new Station("Renjong", Arrays.asList("SW8"));
        Station cva = new Station("Compassvale", Arrays.asList("SE1"));
        Station ru = new Station("Rumbia", Arrays.asList("SE2"));
        Station bk2 = new Station("Bakau", Arrays.asList("SE3"));
        Station kk = new Station("Kangkar", Arrays.asList("SE4"));
        Station ran = new Station("Ranggung", Arrays.asList("SE5"));
        Station cove = new Station("Cove", Arrays.asList("PE1"));
        Station meri = new Station("Meridian", Arrays.asList("PE2"));
        Station ce = new Station("Coral Edge", Arrays.asList("PE3"));
        Station ri = new Station("Riviera", Arrays.asList("PE4"));
        Station kada = new Station("Kadaloor", Arrays.asList("PE5"));
        Station oasis = new Station("Oasis", Arrays.asList("PE6"));
        Station dam = new Station("Damai", Arrays.asList("PE7"));

        // Each station lists its own outgoing edges, so each direction of travel is a separate
        // entry with its own weight. Bedok to Tanah Merah is 3.0 while Tanah Merah to Bedok is
        // 2.0, and Jurong East to Clementi is 4.0 against 2.0 the other way. A neighbour missing
        // from a station's array cannot be reached from that station.
        tl.edges = new Edge[]{
                new Edge(tw, 2.0)
        };
        tw.edges = new Edge[]{
                new Edge(tl, 2.0),
                new Edge(tc, 2.0)
        };
        tc.edges = new Edge[]{
                new Edge(tw, 2.0),
                new Edge(gc, 3.0)
        };
        gc.edges = new Edge[]{
                new Edge(tc, 3.0),
                new Edge(jk, 2.0)
        };
        jk.edges = new Edge[]{
                new Edge(pi, 4.0),
                new Edge(gc, 2.0)
        };
        pi.edges = new Edge[]{
                new Edge(jk, 4.0),
                new Edge(bl, 2.0)
        };
        bl.edges = new Edge[]{
                new Edge(pi, 2.0),
                new Edge(lk, 2.0)
        };
        lk.edges = new Edge[]{
                new Edge(bl, 2.0),
                new Edge(cg, 2.0)
        };
        cg.edges = new Edge[]{
                new Edge(lk, 2.0),
                new Edge(je, 2.0)
        };
        // Jurong East joins its EW neighbours to Bukit Batok, whose code shares only the NS prefix
        // with Jurong East's NS1. A ride from Clementi through Jurong East to Bukit Batok is
        // therefore counted as a change of line.
        je.edges = new Edge[]{
                new Edge(cg, 2.0),
                new Edge(cl, 4.0),
                new Edge(bb, 3.0)
        };
        cl.edges = new Edge[]{
                new Edge(je, 2.0),
                new Edge(dt, 2.0)
        };
        dt.edges = new Edge[]{
                new Edge(cl, 2.0),
                new Edge(bv, 2.0)
        };
        bv.edges = new Edge[]{
                new Edge(dt, 2.0),
                new Edge(co, 2.0),
                new Edge(on, 2.0),
                new Edge(hv, 2.0)
        };
        co.edges = new Edge[]{
                new Edge(bv, 2.0),
                new Edge(qt, 2.0)
        };
        qt.edges = new Edge[]{
                new Edge(co, 2.0),
                new Edge(rh, 2.0)
        };
        rh.edges = new Edge[]{
                new Edge(qt, 2.0),
                new Edge(tb, 2.0)
        };
        tb.edges = new Edge[]{
                new Edge(rh, 2.0),
                new Edge(op, 3.0)
        };
        // Outram Park has six edges across three prefixes: Tiong Bahru and Tanjong Pagar share EW,
        // Harbourfront and Chinatown share NE, and Maxwell and Havelock carry TE codes. Its name
        // is in findRoute's penalty list, so a change of line made here costs 6 extra.
        op.edges = new Edge[]{
                new Edge(tb, 3.0),
                new Edge(tp, 2.0),
                new Edge(hb, 3.0),
                new Edge(chi, 2.0),
                new Edge(maxwell, 3.0),
                new Edge(havelock, 3.0)
        };
        tp.edges = new Edge[]{
                new Edge(op, 2.0),
                new Edge(rp, 2.0)
        };
        rp.edges = new Edge[]{
                new Edge(tp, 2.0),
                new Edge(ch, 2.0),
                new Edge(mb, 2.0)
        };
        ch.edges = new Edge[]{
                new Edge(rp, 2.0),
                new Edge(dg, 2.0),
                new Edge(bg, 2.0)
        };
        bg.edges = new Edge[]{
                new Edge(ch, 2.0),
                new Edge(la, 2.0),
                new Edge(ppro, 2.0),
                new Edge(roc, 2.0)
        };
        la.edges = new Edge[]{
                new Edge(bg, 2.0),
                new Edge(kl, 2.0)
        };
        kl.edges = new Edge[]{
                new Edge(la, 2.0),
                new Edge(al, 2.0)
        };
        al.edges = new Edge[]{
                new Edge(kl, 2.0),
                new Edge(pl, 2.0)
        };
        pl.edges = new Edge[]{
                new Edge(al, 2.0),
                new Edge(eu, 2.0),
                new Edge(mac, 2.0),
                new Edge(dak, 2.0)
        };
        eu.edges = new Edge[]{
                new Edge(pl, 2.0),
                new Edge(ke, 2.0)
        };
        ke.edges = new Edge[]{
                new Edge(eu, 2.0),
                new Edge(bd, 3.0)
        };
        bd.edges = new Edge[]{
                new Edge(ke, 3.0),
                new Edge(tm, 3.0)
        };
        tm.edges = new Edge[]{
                new Edge(bd, 2.0),
                new Edge(si, 3.0),
                new Edge(ex, 3.0)
        };
        si.edges = new Edge[]{
                new Edge(tm, 3.0),
                new Edge(ta, 2.0)
        };
        // Tampines is both an EW and a DT station. Its DT neighbours, Tampines East and Tampines
        // West, are joined at 1.6, while its EW neighbours use 2.0 and 3.0.
        ta.edges = new Edge[]{
                new Edge(si, 2.0),
                new Edge(pr, 3.0),
                new Edge(te, 1.6),
                new Edge(tw2, 1.6)
        };
        // Pasir Ris has a single edge, so a search can only leave it back towards Tampines.
        // Tampines is the only station that lists it as a neighbour.
        pr.edges = new Edge[]{
                new Edge(ta, 3.0)
        };
        // Expo links Tanah Merah and Changi Airport with its DT neighbours Upper Changi and Xilin.
        // Only Expo lists Changi Airport as a neighbour, so every route to Changi Airport ends
        // with this 6.0 step.
        ex.edges = new Edge[]{
                new Edge(tm, 3.0),
                new Edge(ca, 6.0),
                new Edge(uc, 1.6),
                new Edge(xilin, 1.6)
        };
        ca.edges = new Edge[]{
                new Edge(ex, 6.0)
        };
        bb.edges = new Edge[]{
                new Edge(je, 3.0),
                new Edge(bg2, 2.0)
        };
        bg2.edges = new Edge[]{
                new Edge(bb, 2.0),
                new Edge(ccc, 4.0)
        };
        ccc.edges = new Edge[]{
                new Edge(bg2, 4.0),
                new Edge(yt, 2.0),
                new Edge(south, 2.0)
        };
        yt.edges = new Edge[]{
                new Edge(ccc, 2.0),
                new Edge(kr, 5.0)
        };
        kr.edges = new Edge[]{
                new Edge(yt, 5.0),
                new Edge(ms, 3.0)
        };
        ms.edges = new Edge[]{
                new Edge(kr, 3.0),
                new Edge(wood, 2.0)
        };
        wood.edges = new Edge[]{
                new Edge(ms, 2.0),
                new Edge(admi, 3.0),
                new Edge(woodnorth, 3.0),
                new Edge(woodsouth, 3.0)
        };
        admi.edges = new Edge[]{
                new Edge(wood, 3.0),
                new Edge(sem, 3.0)
        };
        sem.edges = new Edge[]{
                new Edge(admi, 3.0),
                new Edge(ca2, 4.0)
        };
        ca2.edges = new Edge[]{
                new Edge(sem, 3.0),
                new Edge(yi, 4.0)
        };
        yi.edges = new Edge[]{
                new Edge(ca2, 4.0),
                new Edge(kh, 2.0)
        };
        kh.edges = new Edge[]{
                new Edge(yi, 2.0),
                new Edge(ycp, 5.0)
        };
        ycp.edges = new Edge[]{
                new Edge(kh, 5.0),
                new Edge(amk, 3.0)
        };
        amk.edges = new Edge[]{
                new Edge(ycp, 3.0),
                new Edge(bs, 3.0)
        };
        bs.edges = new Edge[]{
                new Edge(amk, 3.0),
                new Edge(mar, 3.0),
                new Edge(lc, 3.0),
                new Edge(bd2, 2.0)
        };
        bd2.edges = new Edge[]{
                new Edge(bs, 2.0),
                new Edge(tph, 2.0)
        };
        tph.edges = new Edge[]{
                new Edge(bd2, 2.0),
                new Edge(no, 2.0)
        };
        no.edges = new Edge[]{
                new Edge(tph, 2.0),
                new Edge(nw, 2.0)
        };
        nw.edges = new Edge[]{
                new Edge(no, 2.0),
                new Edge(or, 2.0),
                new Edge(stevens, 2.0),
                new Edge(li, 3.0)
        };
        or.edges = new Edge[]{
                new Edge(nw, 2.0),
                new Edge(so, 2.0),
                new Edge(orchardblvd, 3.0),
                new Edge(greatworld, 3.0)
        };
        so.edges = new Edge[]{
                new Edge(or, 2.0),
                new Edge(dg, 1.0)
        };
        // Dhoby Ghaut holds NS, NE and CC codes. Its five edges reach Somerset at 1.0 and City
        // Hall, Clarke Quay, Little India and Bras Basah at 2.0.
        dg.edges = new Edge[]{
                new Edge(so, 1.0),
                new Edge(ch, 2.0),
                new Edge(cq, 2.0),
                new Edge(li, 2.0),
                new Edge(bb2, 2.0)
        };
        // Marina Bay combines NS, TE and CE codes. Bayfront, Shenton Way and Gardens by the Bay
        // hang off it, and Marina South Pier is a dead end whose only edge returns here.
        mb.edges = new Edge[]{
                new Edge(rp, 2.0),
                new Edge(bf, 2.0),
                new Edge(msp, 2.0),
                new Edge(shenton, 3.0),
                new Edge(gardens, 3.0)
        };
        msp.edges = new Edge[]{
                new Edge(mb, 2.0)
        };
        hb.edges = new Edge[]{
                new Edge(tb2, 2.0),
                new Edge(op, 3.0)
        };
        tb2.edges = new Edge[]{
                new Edge(hb, 2.0),
                new Edge(lp, 2.0)
        };
        lp.edges = new Edge[]{
                new Edge(tb2, 2.0),
                new Edge(pp, 2.0)
        };
        pp.edges = new Edge[]{
                new Edge(lp, 2.0),
                new Edge(hp, 2.0)
        };
        hp.edges = new Edge[]{
                new Edge(pp, 2.0),
                new Edge(kr2, 3.0)
        };
        kr2.edges = new Edge[]{
                new Edge(hp, 3.0),
                new Edge(on, 2.0)
        };
        on.edges = new Edge[]{
                new Edge(kr2, 2.0),
                new Edge(bv, 2.0)
        };
        hv.edges = new Edge[]{
                new Edge(bv, 2.0),
                new Edge(fr, 2.0)
        };
        fr.edges = new Edge[]{
                new Edge(hv, 2.0),
                new Edge(bg3, 2.0)
        };
        bg3.edges = new Edge[]{
                new Edge(fr, 2.0),
                new Edge(cal, 5.0),
                new Edge(tkk, 2.0),
                new Edge(stevens, 2.0)
        };
        // Caldecott carries CC and TE codes. Its edge to Botanic Gardens weighs 5.0, more than the
        // 2.0 to 3.0 of its other neighbours.
        cal.edges = new Edge[]{
                new Edge(bg3, 5.0),
                new Edge(mar, 2.0),
                new Edge(stevens, 3.0),
                new Edge(upperthomson, 3.0)
        };
        mar.edges = new Edge[]{
                new Edge(cal, 2.0),
                new Edge(bs, 3.0)
        };
        lc.edges = new Edge[]{
                new Edge(bs, 3.0),
                new Edge(sr, 2.0)
        };
        sr.edges = new Edge[]{
                new Edge(lc, 2.0),
                new Edge(bart, 2.0),
                new Edge(woodleigh, 2.0),
                new Edge(kovan, 3.0)
        };
        bart.edges = new Edge[]{
                new Edge(sr, 2.0),
                new Edge(ts, 2.0)
        };
        ts.edges = new Edge[]{
                new Edge(bart, 2.0),
                new Edge(mac, 2.0)
        };
        mac.edges = new Edge[]{
                new Edge(ts, 2.0),
                new Edge(pl, 2.0),
                new Edge(matt, 1.6),
                new Edge(ubi, 1.6)
        };
        dak.edges = new Edge[]{
                new Edge(pl, 2.0),
                new Edge(mount, 2.0)
        };
        mount.edges = new Edge[]{
                new Edge(dak, 2.0),
                new Edge(stadium, 2.0)
        };
        stadium.edges = new Edge[]{
                new Edge(mount, 2.0),
                new Edge(nic, 2.0)
        };
        nic.edges = new Edge[]{
                new Edge(stadium, 2.0),
                new Edge(ppro, 2.0)
        };
        ppro.edges = new Edge[]{
                new Edge(nic, 2.0),
                new Edge(esp, 2.0),
                new Edge(bf, 2.0),
                new Edge(bg, 2.0)
        };
        esp.edges = new Edge[]{
                new Edge(ppro, 2.0),
                new Edge(bb2, 2.0)
        };
        bb2.edges = new Edge[]{
                new Edge(esp, 2.0),
                new Edge(dg, 2.0)
        };
        bf.edges = new Edge[]{
                new Edge(ppro, 2.0),
                new Edge(mb, 2.0),
                new Edge(dt2, 2.0)
        };
        // Chinatown carries NE and DT codes. Clarke Quay and Telok Ayer sit 1.0 away and Fort
        // Canning 1.6, which makes these among the cheapest steps around Outram Park.
        chi.edges = new Edge[]{
                new Edge(op, 2.0),
                new Edge(cq, 1.0),
                new Edge(tt, 1.0),
                new Edge(fc, 1.6)
        };
        cq.edges = new Edge[]{
                new Edge(chi, 1.0),
                new Edge(dg, 2.0)
        };
        li.edges = new Edge[]{
                new Edge(dg, 2.0),
                new Edge(fp, 2.0),
                new Edge(nw, 3.0),
                new Edge(roc, 2.0)
        };
        fp.edges = new Edge[]{
                new Edge(li, 2.0),
                new Edge(bk, 2.0)
        };
        bk.edges = new Edge[]{
                new Edge(fp, 2.0),
                new Edge(pp2, 2.0)
        };
        pp2.edges = new Edge[]{
                new Edge(bk, 2.0),
                new Edge(woodleigh, 2.0)
        };
        woodleigh.edges = new Edge[]{
                new Edge(pp2, 2.0),
                new Edge(sr, 2.0)
        };
        kovan.edges = new Edge[]{
                new Edge(sr, 3.0),
                new Edge(hougang, 2.0)
        };
        hougang.edges = new Edge[]{
                new Edge(kovan, 2.0),
                new Edge(buangkok, 2.0)
        };
        buangkok.edges = new Edge[]{
                new Edge(hougang, 2.0),
                new Edge(sengkang, 2.0)
        };
        // Sengkang's codes give the prefixes NE, ST, SE and SW. Cheng Lim and Renjong start with
        // SW, and Compassvale and Ranggung with SE, so each pair forms a loop that leaves and
        // re-enters Sengkang. Riding from Buangkok through Sengkang into Cheng Lim counts as a
        // change of line, because NE is dropped when Cheng Lim offers only SW.
        sengkang.edges = new Edge[]{
                new Edge(buangkok, 2.0),
                new Edge(punggol, 3.0),
                new Edge(cl2, 3.0),
                new Edge(ren, 4.0),
                new Edge(cva, 3.0),
                new Edge(ran, 4.0)
        };
        // Punggol's PE prefix is shared by Cove and Damai, the two 4.0 edges that open and close
        // its loop. Stepping onto either from Punggol stays on the same line.
        punggol.edges = new Edge[]{
                new Edge(sengkang, 3.0),
                new Edge(cove, 4.0),
                new Edge(dam, 4.0)
        };
        cashew.edges = new Edge[]{
                new Edge(beputi, 3.0),
                new Edge(hillview, 3.0)
        };
        hillview.edges = new Edge[]{
                new Edge(cashew, 3.0),
                new Edge(beautyworld, 3.0)
        };
        beautyworld.edges = new Edge[]{
                new Edge(hillview, 3.0),
                new Edge(kap, 2.0)
        };
        kap.edges = new Edge[]{
                new Edge(beautyworld, 2.0),
                new Edge(sa, 2.0)
        };
        sa.edges = new Edge[]{
                new Edge(kap, 2.0),
                new Edge(tkk, 2.0)
        };
        tkk.edges = new Edge[]{
                new Edge(sa, 2.0),
                new Edge(bg3, 2.0)
        };
        // Stevens joins DT and TE. Its edge to Napier leads down the TE stations towards Orchard
        // Boulevard.
        stevens.edges = new Edge[]{
                new Edge(bg3, 2.0),
                new Edge(nw, 2.0),
                new Edge(cal, 3.0),
                new Edge(napier, 3.0)
        };
        roc.edges = new Edge[]{
                new Edge(li, 2.0),
                new Edge(bg, 2.0)
        };
        tt.edges = new Edge[]{
                new Edge(chi, 1.0),
                new Edge(dt2, 2.0)
        };
        dt2.edges = new Edge[]{
                new Edge(tt, 2.0),
                new Edge(bf, 2.0)
        };
        fc.edges = new Edge[]{
                new Edge(chi, 1.6),
                new Edge(bc, 1.6)
        };
        bc.edges = new Edge[]{
                new Edge(fc, 1.6),
                new Edge(jb, 1.6)
        };
        jb.edges = new Edge[]{
                new Edge(bc, 1.6),
                new Edge(ben, 1.6)
        };
        ben.edges = new Edge[]{
                new Edge(jb, 1.6),
                new Edge(gb, 1.6)
        };
        gb.edges = new Edge[]{
                new Edge(ben, 1.6),
                new Edge(matt, 1.6)
        };
        matt.edges = new Edge[]{
                new Edge(gb, 1.6),
                new Edge(mac, 1.6)
        };
        ubi.edges = new Edge[]{
                new Edge(mac, 1.6),
                new Edge(kb, 1.6)
        };
        kb.edges = new Edge[]{
                new Edge(ubi, 1.6),
                new Edge(bn, 1.6)
        };
        bn.edges = new Edge[]{
                new Edge(kb, 1.6),
                new Edge(br, 1.6)
        };
        br.edges = new Edge[]{
                new Edge(bn, 1.6),
                new Edge(tw2, 1.6)
        };
        tw2.edges = new Edge[]{
                new Edge(br, 1.6),
                new Edge(ta, 1.6)
        };
        te.edges = new Edge[]{
                new Edge(ta, 1.6),
                new Edge(uc, 1.6)
        };
        uc.edges = new Edge[]{
                new Edge(te, 1.6),
                new Edge(ex, 1.6)
        };
        xilin.edges = new Edge[]{
                new Edge(ex, 1.6),
                new Edge(sungei, 1.6)
        };
        sungei.edges = new Edge[]{
                new Edge(xilin, 1.6)
        };
        south.edges = new Edge[]{
                new Edge(ccc, 2.0),
                new Edge(kh2, 1.0)
        };
        kh2.edges = new Edge[]{
                new Edge(south, 1.0),
                new Edge(whi, 1.0)
        };
        whi.edges = new Edge[]{
                new Edge(kh2, 1.0),
                new Edge(phi, 1.0)
        };
        phi.edges = new Edge[]{
                new Edge(whi, 1.0),
                new Edge(beputi, 2.0)
        };
        // Bukit Panjang joins the BP stations to the DT line through Cashew. Its edges to Petir
        // and Senja open a loop that runs Petir, Pending, Bangkit, Fajar, Segar, Jelapang and back
        // to Senja. Ten Mile Junction is a dead end whose only edge returns here.
        beputi.edges = new Edge[]{
                new Edge(phi, 2.0),
                new Edge(tenmile, 2.0),
                new Edge(petir, 2.0),
                new Edge(senja, 2.0),
                new Edge(cashew, 3.0)
        };
        tenmile.edges = new Edge[]{
                new Edge(beputi, 2.0)
        };
        senja.edges = new Edge[]{
                new Edge(beputi, 2.0),
                new Edge(jelapang, 2.0)
        };
        petir.edges = new Edge[]{
                new Edge(beputi, 2.0),
                new Edge(pending, 2.0)
        };
        pending.edges = new Edge[]{
                new Edge(petir, 2.0),
                new Edge(bangkit, 1.0)
        };
        bangkit.edges = new Edge[]{
                new Edge(pending, 1.0),
                new Edge(fa, 2.0)
        };
        fa.edges = new Edge[]{
                new Edge(bangkit, 2.0),
                new Edge(segar, 1.0)
        };
        segar.edges = new Edge[]{
                new Edge(fa, 1.0),
                new Edge(jelapang, 2.0)
        };
        jelapang.edges = new Edge[]{
                new Edge(segar, 2.0),
                new Edge(senja, 2.0)
        };
        cl2.edges = new Edge[]{
                new Edge(sengkang, 3.0),
                new Edge(far, 2.0)
        };
        far.edges = new Edge[]{
                new Edge(cl2, 2.0),
                new Edge(kup, 1.0)
        };
        // Edge order within an array only decides which neighbour is relaxed first. Because the
        // relaxation test is strict, that order matters only when two paths tie.
        kup.edges = new Edge[]{
                new Edge(tg, 1.0),
                new Edge(far, 1.0)
        };
        tg.edges = new Edge[]{
                new Edge(kup, 1.0),
                new Edge(fv, 3.0)
        };
        fv.edges = new Edge[]{
                new Edge(tg, 3.0),
                new Edge(la2, 2.0)
        };
        la2.edges = new Edge[]{
                new Edge(fv, 2.0),
                new Edge(tongkang, 3.0)
        };
        tongkang.edges = new Edge[]{
                new Edge(la2, 3.0),
                new Edge(ren, 3.0)
        };
        ren.edges = new Edge[]{
                new Edge(tongkang, 3.0),
                new Edge(sengkang, 4.0)
        };
        cva.edges = new Edge[]{
                new Edge(sengkang, 3.0),
                new Edge(ru, 3.0)
        };
        ru.edges = new Edge[]{
                new Edge(cva, 3.0),
                new Edge(bk2, 2.0)
        };
        bk2.edges = new Edge[]{
                new Edge(ru, 2.0),
                new Edge(kk, 3.0)
        };
        kk.edges = new Edge[]{
                new Edge(bk2, 3.0),
                new Edge(ran, 3.0)
        };
        ran.edges = new Edge[]{
                new Edge(kk, 3.0),
                new Edge(sengkang, 4.0)
        };
        cove.edges = new Edge[]{
                new Edge(punggol, 4.0),
                new Edge(meri, 2.0)
        };
        meri.edges = new Edge[]{
                new Edge(cove, 2.0),
                new Edge(ce, 2.0)
        };
        ce.edges = new Edge[]{
                new Edge(meri, 2.0),
                new Edge(ri, 2.0)
        };
        ri.edges = new Edge[]{
                new Edge(ce, 2.0),
                new Edge(kada, 3.0)
        };
        kada.edges = new Edge[]{
                new Edge(ri, 3.0),
                new Edge(oasis, 2.0)
        };
        oasis.edges = new Edge[]{
                new Edge(kada, 2.0),
                new Edge(dam, 3.0)
        };
        dam.edges = new Edge[]{
                new Edge(oasis, 3.0),
                new Edge(punggol, 4.0)
        };
        // Woodlands North's only edge goes to Woodlands, so it is a dead end.
        woodnorth.edges = new Edge[]{
                new Edge(wood, 3.0)
        };
        woodsouth.edges = new Edge[]{
                new Edge(wood, 3.0),
                new Edge(spring, 3.0)
        };
        spring.edges = new Edge[]{
                new Edge(woodsouth, 3.0),
                new Edge(lentor, 3.0)
        };
        lentor.edges = new Edge[]{
                new Edge(spring, 3.0),
                new Edge(may, 3.0)
        };
        may.edges = new Edge[]{
                new Edge(lentor, 3.0),
                new Edge(brighthill, 3.0)
        };
        brighthill.edges = new Edge[]{
                new Edge(may, 3.0),
                new Edge(upperthomson, 3.0)
        };
        upperthomson.edges = new Edge[]{
                new Edge(brighthill, 3.0),
                new Edge(cal, 3.0)
        };
        napier.edges = new Edge[]{
                new Edge(stevens, 3.0),
                new Edge(orchardblvd, 3.0)
        };
        orchardblvd.edges = new Edge[]{
                new Edge(napier, 3.0),
                new Edge(or, 3.0)
        };
        greatworld.edges = new Edge[]{
                new Edge(or, 3.0),
                new Edge(havelock, 3.0)
        };
        havelock.edges = new Edge[]{
                new Edge(greatworld, 3.0),
                new Edge(op, 3.0)
        };
        maxwell.edges = new Edge[]{
                new Edge(op, 3.0),
                new Edge(shenton, 3.0)
        };
        shenton.edges = new Edge[]{
                new Edge(maxwell, 3.0),
                new Edge(mb, 3.0)
        };
        // Gardens by the Bay is a dead end reached only from Marina Bay.
        gardens.edges = new Edge[]{
                new Edge(mb, 3.0)
        };

        // The order here only matters for ties, since the list is sorted next. findRoute does not
        // use this list; it walks edge arrays, so reachability depends on edges and not on
        // membership here.
        stations = new ArrayList<Station>(Arrays.asList(
                tl, tw, tc, gc, jk, pi, bl, lk, cg, je, cl, dt, bv, co, qt, rh, tb, op, tp, rp, ch, bg, la, kl, al, pl, eu, ke, bd, tm, si, ta, pr, ex, ca, bb,
                bg2, ccc, yt, kr, ms, wood, admi, sem, yi, kh, ycp, amk, bs, bd2, tph, no, nw, or, so, dg, mb, msp, hb, tb2, lp, pp, hp, kr2, on, hv, fr, bg3,
                cal, mar, lc, sr, bart, ts, mac, dak, mount, stadium, nic, ppro, esp, bb2, bf, chi, cq, li, fp, bk, pp2, woodleigh, kovan, hougang, buangkok, sengkang, punggol, tt, dt2, south, kh2, whi, phi, beputi, petir, pending, bangkit, fa, segar, jelapang, senja, tenmile, cl2, far, kup, tg, fv,
                la2, tongkang, ren, cva, ru, bk2, kk, ran, cove, meri, ce, ri, kada, oasis, dam, cashew, hillview, beautyworld, kap, sa, tkk, stevens, roc,
                fc, bc, jb, gb, matt, ubi, kb, bn, br, tw2, te, uc, xilin, sungei, ben, ca2, woodnorth, woodsouth, spring,
                may, lentor, brighthill, upperthomson, napier, orchardblvd, greatworld, havelock, maxwell, shenton, gardens));

        // Sorts with a StationComparator built from 2 and this application, so the final order is
        // whatever that comparator defines. Collections.sort is stable, so stations it ranks equal
        // keep the order listed above.
        Collections.sort(stations, new StationComparator(2, this));
    }

    /**
     * Runs a Dijkstra-style search from origin over the edge arrays, where a step's cost also
     * depends on the path so far because line changes are judged from it. It writes distance
     * (cheapest cost found) and previous (station it came from) onto each reached station. Every
     * station except origin must start with a distance above any reachable cost, and origin's
     * previous must be null. originNeighbour and destination feed only the isChangiSpecial check;
     * the search does not stop at destination.
     */
    public static void findRoute(Station origin, Station originNeighbour, Station destination) {
        // Only the origin is reset here. Distances left from an earlier search block relaxation
        // wherever they are already lower than the new cost.
        origin.distance = 0;

        // No comparator is passed, so the queue uses Station's natural ordering. Station must be
        // Comparable, and the order in which stations are polled follows its compareTo.
        PriorityQueue<Station> stationQueue = new PriorityQueue<Station>();
        stationQueue.add(origin);

        // Names of stations where a change of line costs 6 extra. They are stored in lower case
        // and compared with source.name lowercased in Locale.US. The list is rebuilt on every
        // call.
        ArrayList<String> greenLineList = new ArrayList<String>();

        greenLineList.add("bishan");
        greenLineList.add("buona vista");
        greenLineList.add("bugis");
        greenLineList.add("chinatown");
        greenLineList.add("choa chu kang");
        greenLineList.add("city hall");
        greenLineList.add("dhoby ghaut");
        greenLineList.add("harbourfront");
        greenLineList.add("jurong east");
        greenLineList.add("outram park");
        greenLineList.add("paya lebar");
        greenLineList.add("punggol");
        greenLineList.add("raffles place");
        greenLineList.add("sengkang");
        greenLineList.add("serangoon");
        greenLineList.add("marina bay");
        greenLineList.add("marina south pier");
        greenLineList.add("bayfront");
        greenLineList.add("promenade");
        greenLineList.add("little india");
        greenLineList.add("newton");
        greenLineList.add("botanic gardens");
        greenLineList.add("bukit panjang");
        greenLineList.add("expo");
        greenLineList.add("tampines");
        greenLineList.add("macpherson");
        greenLineList.add("woodlands");
        greenLineList.add("caldecott");
        greenLineList.add("stevens");
        greenLineList.add("orchard");

        // A change of line at Tanah Merah costs 7. This list is checked only when the name is not
        // already in greenLineList.
        ArrayList<String> dtLineList = new ArrayList<String>();
        dtLineList.add("tanah merah");

        // There is no visited set and no early exit at destination. The loop runs until the queue
        // is empty, so every station reachable from origin gets a distance. A station already
        // polled is queued again whenever a cheaper cost for it turns up later.
        while (!stationQueue.isEmpty()) {
            Station source = stationQueue.poll();
            // A station whose edges array is null would make this loop throw NullPointerException
            // when it is polled.
            for (Edge edge : source.edges) {
                Station target = edge.to;
                double weight = edge.weight;
                // Base cost of the step. Any change-of-line penalty is added below before
                // comparing with target.distance.
                double distance = source.distance + weight;
                // The path to source is rebuilt from previous links for every edge, because
                // whether this edge changes line depends on the lines the path has been riding.
                ArrayList<Station> sourceStationList = new ArrayList<Station>();
                Station reverseStation = source;

                // Walks back from source and stops at the first null, so origin.previous must be
                // null; otherwise stations from an earlier search would join the path. For Tanjong
                // Pagar → Outram Park → Chinatown with source Chinatown, it collects Chinatown,
                // Outram Park, Tanjong Pagar.
                while (reverseStation != null) {
                    sourceStationList.add(reverseStation);
                    reverseStation = reverseStation.previous;
                }
                // Reversing puts origin at index 0 and source last. For the example above, the
                // list becomes Tanjong Pagar, Outram Park, Chinatown.
                Collections.reverse(sourceStationList);

                boolean differentLines = false;

                if (sourceStationList.size() == 0) {
                    differentLines = false;
                } else if (sourceStationList.size() >= 3 &&
                        source.name.equalsIgnoreCase("Promenade") &&
                        target.name.equalsIgnoreCase("Esplanade") &&
                        sourceStationList.get(sourceStationList.size() - 2).name.equalsIgnoreCase("Bayfront")) {
                    // Makes the Promenade to Esplanade step count as a change of line, without
                    // line tracking, when the station just before Promenade on the path is
                    // Bayfront. The size check needs at least one station before Bayfront, so when
                    // Bayfront is the origin the general tracking below decides instead.
                    differentLines = true;
                } else {
                    // Track the line prefixes shared along the path so far
                    ArrayList<String> commonLinesList = new ArrayList<String>();
                    // Walks the path from origin to source while keeping commonLinesList, the
                    // two-letter prefixes of the line being ridden. It seeds the list from the
                    // first station and narrows it at each station. It also looks one station
                    // ahead: if the next station shares none of the prefixes, the list restarts
                    // from the current station's prefixes, as the point where the line changed.
                    // What survives after source is tested against target.
                    for (int j = 0; j < sourceStationList.size(); j++) {
                        Station sourceStation = sourceStationList.get(j);
                        // Seeds the list from the current station's lines. This happens for the
                        // origin and again for any station reached right after the list was
                        // emptied.
                        if (commonLinesList.isEmpty()) {
                            ArrayList<String> sourceLinesList = new ArrayList<String>();
                            sourceLinesList.addAll(sourceStation.lines);
                            for (int k = 0; k < sourceLinesList.size(); k++) {
                                // Keeps only the first two characters, so TE17 and TE1 both become
                                // TE. A code shorter than two characters would throw
                                // StringIndexOutOfBoundsException.
                                commonLinesList.add(sourceLinesList.get(k).substring(0, 2));
                            }
                        } else {
                            ArrayList<String> sourceLinesList = new ArrayList<String>();
                            ArrayList<String> sourceLinesSmallList = new ArrayList<String>();

                            sourceLinesList.addAll(sourceStation.lines);
                            for (int k = 0; k < sourceLinesList.size(); k++) {
                                sourceLinesSmallList.add(sourceLinesList.get(k).substring(0, 2));
                            }
                            ArrayList<String> commonLinesDeleteList = new ArrayList<String>();
                            // Prefixes this station lacks are gathered first and removed
                            // afterwards. Removing them while indexing through commonLinesList
                            // would shift later elements and skip one.
                            for (int k = 0; k < commonLinesList.size(); k++) {
                                if (!sourceLinesSmallList.contains(commonLinesList.get(k))) {
                                    commonLinesDeleteList.add(commonLinesList.get(k));
                                }
                            }
                            commonLinesList.removeAll(commonLinesDeleteList);

                            // An empty list is left empty here so the next station reseeds it. At
                            // the last station (source), the list is kept as it is so target can
                            // be checked against it below.
                            if (commonLinesList.isEmpty() || sourceStationList.size() <= j + 1) {
                                continue;
                            }
                            // Looks one station ahead to see whether any shared prefix carries on
                            // to the next stop.
                            Station nextSourceStation = sourceStationList.get(j + 1);

                            ArrayList<String> nextSourceLinesList = new ArrayList<String>();
                            ArrayList<String> nextSourceLinesSmallList = new ArrayList<String>();

                            nextSourceLinesList.addAll(nextSourceStation.lines);
                            for (int l = 0; l < nextSourceLinesList.size(); l++) {
                                nextSourceLinesSmallList.add(nextSourceLinesList.get(l).substring(0, 2));
                            }
                            ArrayList<String> commonLinesDeleteList2 = new ArrayList<String>();
                            for (int l = 0; l < commonLinesList.size(); l++) {
                                if (!nextSourceLinesSmallList.contains(commonLinesList.get(l))) {
                                    commonLinesDeleteList2.add(commonLinesList.get(l));
                                }
                            }
                            commonLinesList.removeAll(commonLinesDeleteList2);

                            // No shared prefix continues to the next station, so the list restarts
                            // from the current station's prefixes. For Tanjong Pagar → Outram Park
                            // → Chinatown: at Outram Park EW survives but Chinatown lacks it, so
                            // the list becomes EW, NE, TE. At Chinatown it then narrows to NE.
                            if (commonLinesList.isEmpty()) {
                                ArrayList<String> sourceLinesList2 = new ArrayList<String>();
                                sourceLinesList2.addAll(sourceStation.lines);
                                for (int i = 0; i < sourceLinesList2.size(); i++) {
                                    commonLinesList.add(sourceLinesList2.get(i).substring(0, 2));
                                }
                            }
                        }
                    }

                    // Compares the surviving prefixes with target's prefixes and drops any that
                    // target lacks.
                    ArrayList<String> targetLinesList = new ArrayList<String>();
                    ArrayList<String> targetLinesSmallList = new ArrayList<String>();
                    targetLinesList.addAll(target.lines);
                    for (int j = 0; j < targetLinesList.size(); j++) {
                        targetLinesSmallList.add(targetLinesList.get(j).substring(0, 2));
                    }
                    ArrayList<String> commonLinesList2 = new ArrayList<String>();
                    for (int k = 0; k < commonLinesList.size(); k++) {
                        if (!targetLinesSmallList.contains(commonLinesList.get(k))) {
                            commonLinesList2.add(commonLinesList.get(k));
                        }
                    }
                    commonLinesList.removeAll(commonLinesList2);

                    // True when target shares none of the surviving prefixes. Continuing the
                    // example to Telok Ayer (DT18), NE is dropped and the step is a change of
                    // line. To Clarke Quay (NE5), NE survives and there is no penalty.
                    differentLines = commonLinesList.isEmpty();
                }

                // Add a transfer penalty when the edge changes line
                if (differentLines) {
                    if (peakHours) {
                        // 1000 per change of line outweighs the ride weights here. In peak hours
                        // the search therefore prefers fewer changes over a shorter ride, as long
                        // as the extra riding adds up to less than 1000.
                        distance = distance + 1000;
                    }

                    // The penalty depends on source, the station where the change is made.
                    // Chinatown is listed, so from origin Outram Park the path Outram Park →
                    // Chinatown → Telok Ayer costs 2.0 + 1.0 + 6 = 9 off-peak and 1009 in peak
                    // hours.
                    if (greenLineList.contains(source.name.toLowerCase(Locale.US))) {
                        distance = distance + 6;
                    } else if (dtLineList.contains(source.name.toLowerCase(Locale.US))) {
                        distance = distance + 7;
                    } else {
                        // A station in neither list adds nothing beyond the peak-hour amount.
                        distance = distance + 0;
                    }
                }

                // For these origin/destination pairs the two listed edges may not be used
                boolean isChangiSpecial = (originNeighbour.name.equalsIgnoreCase("harbourfront") || originNeighbour.name.equalsIgnoreCase("outram park")) && (destination.name.equalsIgnoreCase("nicoll highway") || destination.name.equalsIgnoreCase("mountbatten") || destination.name.equalsIgnoreCase("stadium") || destination.name.equalsIgnoreCase("dakota") || destination.name.equalsIgnoreCase("paya lebar"))
                        && (source.name.equalsIgnoreCase("outram park") && target.name.equalsIgnoreCase("tanjong pagar") || source.name.equalsIgnoreCase("chinatown") && target.name.equalsIgnoreCase("telok ayer"));

                // && binds tighter than ||, so the check reads as pair condition && pair condition
                // && (first edge || second edge). For those origin-side and destination pairs, the
                // edges Outram Park → Tanjong Pagar and Chinatown → Telok Ayer never relax, though
                // both targets can still be reached through other edges. The strict < keeps the
                // first path found when two costs tie.
                if (distance < target.distance && !isChangiSpecial) {
                    // A PriorityQueue does not reorder an element whose fields change while it is
                    // queued. target is therefore taken out before its distance changes and added
                    // back after; remove does nothing when target is not queued.
                    stationQueue.remove(target);
                    target.distance = distance;
                    // previous records this step, forming the chain that the path rebuilding
                    // above, and any reader of destination, follows back to origin.
                    target.previous = source;
                    stationQueue.add(target);
                }
            }
        }
    }
}
