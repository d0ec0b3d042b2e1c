/*
 * Keeps the game's saved state in an SQLite database: two ten-place highscore lists, four
 * achievements, and single-row tables for values, settings and online config. A caller constructs
 * the handler, calls open() to get the writable database, uses the insert, reset and return
 * methods, and then calls close(). The nested helper builds the schema and default rows on first
 * use and migrates databases from versions below 6. Writes to single-row tables delete the old row
 * and insert a new one, while highscore inserts shift the positions below the new entry. Reads
 * return Cursors, and the reads for one position or one achievement go through a scratch table
 * rebuilt on every call.
 */
package net.brilazo.util.speicher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SpeicherHandler
{
	/**
	 * Column names for the survival highscore table; the classic table below uses the same three
	 * names, so queries differ only in the table name.
	 */
	private static final String SURVIVALHIGHSCORES_PLATZIERUNG="position",
			SURVIVALHIGHSCORES_NAME="name",SURVIVALHIGHSCORES_ENTFERNUNG="entfernung";
	private static final String CLASSICHIGHSCORES_PLATZIERUNG="position",CLASSICHIGHSCORES_NAME="name",
			CLASSICHIGHSCORES_ENTFERNUNG="entfernung";
	public static final String ACHIEVEMENT_NUMMER="achievementnummer";
	private static final String ACHIEVEMENT_BESCHREIBUNG="beschreibung",
			ACHIEVEMENT_COUNTER="counter",ACHIEVEMENT_ERREICHT="erreicht",ACHIEVEMENT_NAME="achievementname";
	/**
	 * The werte columns hold the ingot count, the maximum lives and the classic tank value; the
	 * default row gives 0, 3 and 0 in this column order.
	 */
	private static final String WERTE_BARREN="barren",WERTE_MAXLEBEN="leben",WERTE_CLASSICPANZER="classicpanzer";
	private static final String EINSTELLUNGEN_ERSTESSURVIVAL="erstessurvival",EINSTELLUNGEN_SOUND="sound",EINSTELLUNGEN_ALTERNAME="namecache";
	private static final String ONLINECONFIG_INTERSTITIALSWAHRSCHEINLICHKEIT="interstitialswahrscheinlichkeit",ONLINECONFIG_NEWSNUMMER="newsnummer";
	
	/**
	 * Table names used in the SQL below; the survival table is stored as "survialhighscores", the
	 * same name the default INSERT strings use, so the two must stay in step. TABLE_NAME_MYTABLE
	 * is read and dropped only by the upgrade from version 4.
	 */
	public static final String DATABASE_NAME="mydatabase",TABLE_NAME_ACHIEVEMENTS="achievements",TABLE_NAME_SURVIVALHIGHSCORES="survialhighscores",
			TABLE_NAME_CLASSICHIGHSCORES="classichighscores",TABLE_NAME_WERTE="werte",TABLE_NAME_EINSTELLUNGEN="einstellungen",
			TABLE_NAME_ONLINECONFIG="onlineconfig",TABLE_NAME_MYTABLE="mytable";
	/**
	 * When a stored database has a lower version, SQLiteOpenHelper calls onUpgrade with the old
	 * number on the next open.
	 */
	public static final int DATABASE_VERSION=6;
	
	/**
	 * Ten placeholder rows for positions 1 to 10, each with an empty name and distance 0. onCreate
	 * and resetHighscores both use them, so a highscore list always starts with all ten positions
	 * present.
	 */
	private static final String SURVIALHIGHSCORES_STANDARD_Z1="INSERT into survialhighscores values(1,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z2="INSERT into survialhighscores values(2,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z3="INSERT into survialhighscores values(3,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z4="INSERT into survialhighscores values(4,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z5="INSERT into survialhighscores values(5,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z6="INSERT into survialhighscores values(6,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z7="INSERT into survialhighscores values(7,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z8="INSERT into survialhighscores values(8,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z9="INSERT into survialhighscores values(9,'',0);",
			SURVIALHIGHSCORES_STANDARD_Z10="INSERT into survialhighscores values(10,'',0);";
	private static final String CLASSICHIGHSCORES_STANDARD_Z1="INSERT into classichighscores values(1,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z2="INSERT into classichighscores values(2,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z3="INSERT into classichighscores values(3,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z4="INSERT into classichighscores values(4,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z5="INSERT into classichighscores values(5,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z6="INSERT into classichighscores values(6,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z7="INSERT into classichighscores values(7,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z8="INSERT into classichighscores values(8,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z9="INSERT into classichighscores values(9,'',0);",
			CLASSICHIGHSCORES_STANDARD_Z10="INSERT into classichighscores values(10,'',0);";
	/**
	 * Values are positional in the column order achievementnummer, achievementname, beschreibung,
	 * erreicht, counter, with erreicht stored as the text 'false'.
	 */
	private static final String ACHIEVEMENTS_STANDARD_Z1="INSERT into achievements values(1,'Achievement 1','Play 10 classic games.','false',0);",
			ACHIEVEMENTS_STANDARD_Z2="INSERT into achievements values(2,'Achievement 2','Reach level 7 in classic game.','false',0);",
			ACHIEVEMENTS_STANDARD_Z3="INSERT into achievements values(3,'Achievement 3','Kill 1000 enemies.','false',0);",
			ACHIEVEMENTS_STANDARD_Z4="INSERT into achievements values(4,'Achievement 4','Collect 10000 gold ingots.','false',0);";
	
	/**
	 * Both onlineconfig columns start at 0, so this row fits either column order the table can
	 * have.
	 */
	private static final String ONLINECONFIG_STANDARD_Z1="INSERT into onlineconfig values(0,0);";
	
	private static final String WERTE_STANDARD_Z1="INSERT into werte values(0,3,0);";
	/**
	 * Settings are stored as text: 'true' for the first survival flag, 'true' for sound, and the
	 * placeholder name.
	 */
	private static final String EINSTELLUNGEN_STANDARD_Z1="INSERT into einstellungen values('true','true','Your name');";
	
	// Splits an old highscore entry into name and distance; invalid entries become ("", "0").
	private static String[] parseAlteHighscores(String alterHighscore)
	{
		String namehelp="",zahlhelp="";
		String[] ergebnis=new String[2];
		int i;
		// The name is every character before the first '('; with no '(' it is the whole string.
		for(i=0;i<alterHighscore.length();i++)
		{
			if(alterHighscore.charAt(i)=='(')break;
			else namehelp=namehelp+alterHighscore.charAt(i);
		}
		// The distance is read backwards from index length-3, skipping the last two characters,
		// until a '(' is met. Example: "Bob(42m)" has length 8, the scan starts at index 5 ('2'),
		// adds '4' and stops at '(', giving "42", while the name is "Bob".
		for(i=alterHighscore.length()-3;i>0;i--)
		{
			if(alterHighscore.charAt(i)=='(')break;
			else zahlhelp=alterHighscore.charAt(i)+zahlhelp;
		}
		ergebnis[0]=namehelp;ergebnis[1]=zahlhelp;
		boolean falsch=false;
		for(i=0;i<namehelp.length();i++)
		{
			// The caller puts the name between single quotes in an INSERT string, so a quote or
			// another of these characters would change that statement; any of them rejects the
			// whole entry.
			if(namehelp.charAt(i)=='('||namehelp.charAt(i)==')'||namehelp.charAt(i)=='"'||namehelp.charAt(i)==';'||
					namehelp.charAt(i)==','||namehelp.charAt(i)=='#'||namehelp.charAt(i)=='/'||namehelp.charAt(i)=='\'')
			{
				falsch=true;
			}
		}
		// An empty entry, a rejected name or a distance that is not all digits fall back to an
		// empty name and distance 0. Callers can always insert the result without checking it.
		if(alterHighscore.length()==0||falsch||!zahlhelp.matches("[0-9]+")){ergebnis[0]="";ergebnis[1]="0";}
		return ergebnis;
	}
	
	/**
	 * Null until open() runs, so every method that touches the database needs open() to be called
	 * first.
	 */
	SQLiteDatabase db;
	
    Context ctx;
	
	DataBaseHelper dbhelper;
	
	/**
	 * Building the helper does not open the database file; SQLiteOpenHelper opens it, and runs
	 * onCreate or onUpgrade if needed, only when open() asks for it.
	 */
	public SpeicherHandler(Context ctx)
	{
		this.ctx=ctx;
		dbhelper=new DataBaseHelper(ctx);
	}
    
    /**
     * SQLiteOpenHelper calls onCreate when no database file exists and onUpgrade when the stored
     * version is below DATABASE_VERSION. The upgrade path also calls onCreate to rebuild dropped
     * tables.
     */
    private static class DataBaseHelper extends SQLiteOpenHelper
    {

		public DataBaseHelper(Context ctx)
		{
			super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			try
			{
				// Column order matters because the default INSERT constants give their values by
				// position without naming columns. Achievement numbers are unique, so inserting an
				// existing number fails.
				String CREATE_ACHIEVEMENTS="create table "+TABLE_NAME_ACHIEVEMENTS+"("+ACHIEVEMENT_NUMMER+" integer unique not null,"+
			ACHIEVEMENT_NAME+" char(30),"+ACHIEVEMENT_BESCHREIBUNG+" char(200),"+ACHIEVEMENT_ERREICHT+" Char(5) default 'false',"+ACHIEVEMENT_COUNTER+" integer default 0);";
				String CREATE_SURVIALHIGHSCORES="create table "+TABLE_NAME_SURVIVALHIGHSCORES+"("+SURVIVALHIGHSCORES_PLATZIERUNG+
			" integer not null,"+SURVIVALHIGHSCORES_NAME+" char(20),"+SURVIVALHIGHSCORES_ENTFERNUNG+" integer default 0);";
				String CREATE_CLASSICHIGHSCORES="create table "+TABLE_NAME_CLASSICHIGHSCORES+"("+CLASSICHIGHSCORES_PLATZIERUNG+
			" integer not null,"+CLASSICHIGHSCORES_NAME+" char(20),"+CLASSICHIGHSCORES_ENTFERNUNG+" integer default 0);";
				String CREATE_WERTE="create table "+TABLE_NAME_WERTE+"("+WERTE_BARREN+" integer default 0,"+WERTE_MAXLEBEN+" integer default 3,"+
			WERTE_CLASSICPANZER+" integer default 0);";
				String CREATE_EINSTELLUNGEN="create table "+TABLE_NAME_EINSTELLUNGEN+"("+EINSTELLUNGEN_ERSTESSURVIVAL+" Char(7) default 'true',"+
			EINSTELLUNGEN_SOUND+" Char(7) default 'true',"+EINSTELLUNGEN_ALTERNAME+" Char(20) default 'Your name');";
				String CREATE_ONLINECONFIG="create table "+TABLE_NAME_ONLINECONFIG+"("+ONLINECONFIG_NEWSNUMMER+" integer default 0,"+
			ONLINECONFIG_INTERSTITIALSWAHRSCHEINLICHKEIT+" integer default 0);";
				// Tables are created before the default rows are inserted. An SQLException at any
				// step is printed and the rest of the steps are skipped.
				db.execSQL(CREATE_ACHIEVEMENTS);
				db.execSQL(CREATE_SURVIALHIGHSCORES);
				db.execSQL(CREATE_CLASSICHIGHSCORES);
				db.execSQL(CREATE_WERTE);
				db.execSQL(CREATE_EINSTELLUNGEN);
				db.execSQL(CREATE_ONLINECONFIG);
				db.execSQL(ACHIEVEMENTS_STANDARD_Z1);
				db.execSQL(ACHIEVEMENTS_STANDARD_Z2);
				db.execSQL(ACHIEVEMENTS_STANDARD_Z3);
				db.execSQL(ACHIEVEMENTS_STANDARD_Z4);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z1);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z2);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z3);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z4);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z5);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z6);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z7);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z8);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z9);
				db.execSQL(SURVIALHIGHSCORES_STANDARD_Z10);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z1);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z2);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z3);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z4);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z5);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z6);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z7);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z8);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z9);
				db.execSQL(CLASSICHIGHSCORES_STANDARD_Z10);
				db.execSQL(WERTE_STANDARD_Z1);
				db.execSQL(EINSTELLUNGEN_STANDARD_Z1);
				db.execSQL(ONLINECONFIG_STANDARD_Z1);
			}catch(SQLException e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			// The conditions are disjoint, so exactly one branch runs for old versions 1 to 5.
			// Below 4, every table is dropped, including mytable, and rebuilt empty apart from the
			// defaults, so all saved data is lost.
			if(oldVersion<4)
			{
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_ACHIEVEMENTS+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SURVIVALHIGHSCORES+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_CLASSICHIGHSCORES+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_WERTE+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_EINSTELLUNGEN+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_ONLINECONFIG+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_MYTABLE+";");
				onCreate(db);
			}
			// Version 4 gets the fresh schema but keeps its classic highscores. mytable is dropped
			// only after its values have been read.
			if(oldVersion==4)
			{
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_ACHIEVEMENTS+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_SURVIVALHIGHSCORES+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_CLASSICHIGHSCORES+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_WERTE+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_EINSTELLUNGEN+";");
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_ONLINECONFIG+";");
				onCreate(db);
				// Carry the old classic highscores over from mytable
				try
				{
					// onCreate has just filled the classic table with ten blank rows; removing
					// them stops the migrated rows from adding a second row for each position.
					db.execSQL("delete from "+TABLE_NAME_CLASSICHIGHSCORES+";");
				String high1="",high2="",high3="",high4="",high5="",high6="",high7="",high8="";
			Cursor cursor=db.query(TABLE_NAME_MYTABLE,new String[]{"highscore1","highscore2","highscore3",
					"highscore4","highscore5","highscore6","highscore7","highscore8"},null,null,null,null,null);
			// If mytable holds more than one row, the loop leaves the values of the last row in
			// high1 to high8; with no row they stay empty, and parsing turns them into blank
			// entries.
			if(cursor.moveToFirst())
			{
			do
			{
				high1=cursor.getString(0);
				high2=cursor.getString(1);
				high3=cursor.getString(2);
				high4=cursor.getString(3);
				high5=cursor.getString(4);
				high6=cursor.getString(5);
				high7=cursor.getString(6);
				high8=cursor.getString(7);
			}while(cursor.moveToNext());
			}
			cursor.close();
			// Each old entry is parsed once for the name and once for the distance. Because of the
			// fallback in parseAlteHighscores, the distance is always digits and the name holds no
			// quote, so both can go straight into the SQL text.
			String CLASSICHIGHSCORES_PARSE_Z1="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(1,'"+parseAlteHighscores(high1)[0]+"',"+
					parseAlteHighscores(high1)[1]+");";
			String CLASSICHIGHSCORES_PARSE_Z2="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(2,'"+parseAlteHighscores(high2)[0]+"',"+
					parseAlteHighscores(high2)[1]+");";
			String CLASSICHIGHSCORES_PARSE_Z3="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(3,'"+parseAlteHighscores(high3)[0]+"',"+
					parseAlteHighscores(high3)[1]+");";
			String CLASSICHIGHSCORES_PARSE_Z4="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(4,'"+parseAlteHighscores(high4)[0]+"',"+
					parseAlteHighscores(high4)[1]+");";
			String CLASSICHIGHSCORES_PARSE_Z5="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(5,'"+parseAlteHighscores(high5)[0]+"',"+
					parseAlteHighscores(high5)[1]+");";
			String CLASSICHIGHSCORES_PARSE_Z6="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(6,'"+parseAlteHighscores(high6)[0]+"',"+
					parseAlteHighscores(high6)[1]+");";
			String CLASSICHIGHSCORES_PARSE_Z7="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(7,'"+parseAlteHighscores(high7)[0]+"',"+
					parseAlteHighscores(high7)[1]+");";
			String CLASSICHIGHSCORES_PARSE_Z8="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(8,'"+parseAlteHighscores(high8)[0]+"',"+
					parseAlteHighscores(high8)[1]+");";
			// The old table had eight highscore columns, so positions 9 and 10 start blank to keep
			// ten rows.
			String CLASSICHIGHSCORES_PARSE_Z9="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(9,'',0);";
			String CLASSICHIGHSCORES_PARSE_Z10="INSERT into "+TABLE_NAME_CLASSICHIGHSCORES+" values(10,'',0);";
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z1);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z2);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z3);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z4);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z5);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z6);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z7);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z8);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z9);
			db.execSQL(CLASSICHIGHSCORES_PARSE_Z10);
				}catch(SQLException e) {e.printStackTrace();}
				// mytable is dropped whether the copy succeeded or hit an SQLException.
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_MYTABLE+";");
			}
			// Version 5 keeps highscores and werte. onlineconfig is rebuilt with
			// interstitialswahrscheinlichkeit as the first column, the reverse of onCreate, and
			// gets the 0,0 row.
			if(oldVersion==5)
			{
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_ONLINECONFIG+";");
				String CREATE_ONLINECONFIG="create table "+TABLE_NAME_ONLINECONFIG+"("+ONLINECONFIG_INTERSTITIALSWAHRSCHEINLICHKEIT+" int default 0,"+
			ONLINECONFIG_NEWSNUMMER+" integer default 1);";
				db.execSQL(CREATE_ONLINECONFIG);
				db.execSQL(ONLINECONFIG_STANDARD_Z1);
				// Rebuilding the settings table resets the sound flag, the first survival flag and
				// the stored name to their defaults.
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_EINSTELLUNGEN+";");
				db.execSQL("create table "+TABLE_NAME_EINSTELLUNGEN+"("+EINSTELLUNGEN_ERSTESSURVIVAL+" Char(7) default 'true',"+
			EINSTELLUNGEN_SOUND+" Char(7) default 'true',"+EINSTELLUNGEN_ALTERNAME+" Char(20) default 'Your name');");
				db.execSQL(EINSTELLUNGEN_STANDARD_Z1);
				// Achievements 9-12 are renumbered to 1-4
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=1;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=2;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=3;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=4;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=5;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=6;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=7;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=8;");
				// Rows 1 to 4 must be deleted before these inserts because achievementnummer is
				// unique. The subselects copy the description, the reached flag and the counter
				// from rows 9 to 12, which still exist at this point; a missing source row gives
				// NULL in those columns.
				db.execSQL("insert into "+TABLE_NAME_ACHIEVEMENTS+" values(1, 'Achievement 1', (select "+ACHIEVEMENT_BESCHREIBUNG+" "+"from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=9),"+
				"(select "+ACHIEVEMENT_ERREICHT+" from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=9),(select "+ACHIEVEMENT_COUNTER+" from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+
				"=9));");
				db.execSQL("insert into "+TABLE_NAME_ACHIEVEMENTS+" values(2, 'Achievement 2', (select "+ACHIEVEMENT_BESCHREIBUNG+" "+"from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=10),"+
				"(select "+ACHIEVEMENT_ERREICHT+" from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=10),(select "+ACHIEVEMENT_COUNTER+" from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+
				"=10));");
				db.execSQL("insert into "+TABLE_NAME_ACHIEVEMENTS+" values(3, 'Achievement 3', (select "+ACHIEVEMENT_BESCHREIBUNG+" "+"from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=11),"+
				"(select "+ACHIEVEMENT_ERREICHT+" from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=11),(select "+ACHIEVEMENT_COUNTER+" from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+
				"=11));");
				db.execSQL("insert into "+TABLE_NAME_ACHIEVEMENTS+" values(4, 'Achievement 4', (select "+ACHIEVEMENT_BESCHREIBUNG+" "+"from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=12),"+
				"(select "+ACHIEVEMENT_ERREICHT+" from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=12),(select "+ACHIEVEMENT_COUNTER+" from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+
				"=12));");
				// The source rows are removed only after all four copies are made, leaving exactly
				// rows 1 to 4 if rows 9 to 12 existed.
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=9;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=10;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=11;");
				db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"=12;");
			}
		}	
    }
	
	public SpeicherHandler open()
	{
		// This first call may create or upgrade the database file. The same handle is then used by
		// every other method.
		db=dbhelper.getWritableDatabase();
		return this;
	}
	
	public void close()
	{
		// Closing the helper closes the database it opened; db still points at it, so open() must
		// run again before further use.
		dbhelper.close();
	}
	
	public void insertSurvivalHighscore(int platz,String spielername,int erreichtermeter)
	{
		// Makes room at platz as insertClassicHighscore does, so the table stays at ten entries.
		db.execSQL("UPDATE "+TABLE_NAME_SURVIVALHIGHSCORES+" set "+SURVIVALHIGHSCORES_PLATZIERUNG+" = "+SURVIVALHIGHSCORES_PLATZIERUNG+"+1 where "+SURVIVALHIGHSCORES_PLATZIERUNG+" >= ?;",
				new Object[]{platz});
		// Runs after the shift so the row pushed from 10 to 11 is removed before the new row is
		// added.
		db.execSQL("delete from "+TABLE_NAME_SURVIVALHIGHSCORES+" where "+SURVIVALHIGHSCORES_PLATZIERUNG+">10;");
		ContentValues content=new ContentValues();
		content.put(SURVIVALHIGHSCORES_PLATZIERUNG, platz);
		content.put(SURVIVALHIGHSCORES_NAME, spielername);
		content.put(SURVIVALHIGHSCORES_ENTFERNUNG, erreichtermeter);
		// insertOrThrow raises on failure instead of returning -1.
		db.insertOrThrow(TABLE_NAME_SURVIVALHIGHSCORES, null, content);
	}
	
	public void insertClassicHighscore(int platz,String spielername,int erreichtermeter)
	{
		// Example with platz 3: old positions 3 to 10 become 4 to 11, the next line deletes the
		// row now at 11, and the new row takes position 3. A platz above 10 shifts nothing, and
		// the new row is kept until the next insert deletes positions above 10.
		db.execSQL("UPDATE "+TABLE_NAME_CLASSICHIGHSCORES+" set "+CLASSICHIGHSCORES_PLATZIERUNG+" = "+CLASSICHIGHSCORES_PLATZIERUNG+"+1 where "+CLASSICHIGHSCORES_PLATZIERUNG+""+" >= "+String.valueOf(platz)+";");
		db.execSQL("delete from "+TABLE_NAME_CLASSICHIGHSCORES+" where "+CLASSICHIGHSCORES_PLATZIERUNG+">10;");
		// The name is bound as a parameter; String.valueOf turns a null name into the text "null".
		db.execSQL("insert into "+TABLE_NAME_CLASSICHIGHSCORES+" values("+String.valueOf(platz)+",?,"+String.valueOf(erreichtermeter)+");",
				new Object[]{String.valueOf(spielername)});
	}
	
	public void resetHighscores()
	{
		// Both lists are emptied and refilled with ten blank positions rather than left empty,
		// since the read methods look rows up by position.
		db.execSQL("delete from "+TABLE_NAME_SURVIVALHIGHSCORES+";");
		db.execSQL("delete from "+TABLE_NAME_CLASSICHIGHSCORES+";");
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z1);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z2);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z3);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z4);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z5);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z6);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z7);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z8);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z9);
		db.execSQL(SURVIALHIGHSCORES_STANDARD_Z10);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z1);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z2);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z3);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z4);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z5);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z6);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z7);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z8);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z9);
		db.execSQL(CLASSICHIGHSCORES_STANDARD_Z10);
	}
	
	public void resetAchievements()
	{
		db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+";");
		db.execSQL(ACHIEVEMENTS_STANDARD_Z1);
		db.execSQL(ACHIEVEMENTS_STANDARD_Z2);
		db.execSQL(ACHIEVEMENTS_STANDARD_Z3);
		db.execSQL(ACHIEVEMENTS_STANDARD_Z4);
	}
	
	/**
	 * Restores highscores, achievements, werte and settings to their default rows; onlineconfig is
	 * left as it is.
	 */
	public void resetAll()
	{
		resetHighscores();
		resetAchievements();
		db.execSQL("delete from "+TABLE_NAME_WERTE+";");
		db.execSQL("delete from "+TABLE_NAME_EINSTELLUNGEN+";");
		db.execSQL(WERTE_STANDARD_Z1);
		db.execSQL(EINSTELLUNGEN_STANDARD_Z1);
	}
	
	public void insertWerte(int barren,int leben,int classicpanzer)
	{
		// werte holds one row, so the old row is deleted before the new one is inserted. The three
		// numbers go in positionally as barren, leben, classicpanzer.
		db.execSQL("delete from "+TABLE_NAME_WERTE+";");
		db.execSQL("insert into "+TABLE_NAME_WERTE+" values("+String.valueOf(barren)+","+String.valueOf(leben)+","+String.valueOf(classicpanzer)+");");
	}
	
	public void insertEinstellung(boolean erstesSurvival,boolean sound,String alterName)
	{
		db.execSQL("delete from "+TABLE_NAME_EINSTELLUNGEN+";");
		// String.valueOf on a boolean gives 'true' or 'false', the same text form the defaults
		// use; the name is bound as a parameter.
		db.execSQL("insert into "+TABLE_NAME_EINSTELLUNGEN+" values('"+String.valueOf(erstesSurvival)+"','"+String.valueOf(sound)+"',?);",
				new Object[]{String.valueOf(alterName)});
	}
	
	public void insertAchievements(int achievementnummer,String achievementname,String beschreibung,boolean erreicht,int counter)
	{
		// The delete must run first because achievementnummer is unique, so inserting the same
		// number twice would fail. An achievement number with no row simply gets a new one.
		db.execSQL("delete from "+TABLE_NAME_ACHIEVEMENTS+" where "+ACHIEVEMENT_NUMMER+"="+String.valueOf(achievementnummer)+";");
		// erreicht is stored as the text 'true' or 'false'; the name and description are bound as
		// parameters.
		db.execSQL("insert into "+TABLE_NAME_ACHIEVEMENTS+" values("+String.valueOf(achievementnummer)+",?,?,'"+erreicht+"',"+String.valueOf(counter)+");",
				new Object[]{String.valueOf(achievementname),String.valueOf(beschreibung)});
	}
	
	public void insertOnlineConfig(int newsnummer,int interstitialswahrscheinlichkeit)
	{
		// onlineconfig keeps exactly one row. The columns are named, because a database upgraded
		// from version 5 holds them in the other order.
		db.execSQL("delete from "+TABLE_NAME_ONLINECONFIG+";");
		// Both numbers are bound as parameters.
		db.execSQL("INSERT into "+TABLE_NAME_ONLINECONFIG+"("+ONLINECONFIG_NEWSNUMMER+","+ONLINECONFIG_INTERSTITIALSWAHRSCHEINLICHKEIT+") values(?,?);",
				new Object[]{newsnummer,interstitialswahrscheinlichkeit});
	}
	
	public Cursor returnAchievement(int achievementnummer)
	{
		// hilfstabelle is dropped and rebuilt on every call and holds only the row with the
		// requested number. The Cursor reads that copy, and has no rows if the number does not
		// exist.
		db.execSQL("DROP TABLE IF EXISTS hilfstabelle;");
		db.execSQL("CREATE TABLE hilfstabelle AS SELECT * from "+TABLE_NAME_ACHIEVEMENTS+" WHERE "+ACHIEVEMENT_NUMMER+"="+String.valueOf(achievementnummer)+";");
		return db.query("hilfstabelle", new String[]{ACHIEVEMENT_NUMMER,ACHIEVEMENT_NAME,ACHIEVEMENT_BESCHREIBUNG,ACHIEVEMENT_ERREICHT,ACHIEVEMENT_COUNTER}, null, null, null, null, null);
	}
	
	public Cursor returnSurvivalHighscore(int platzierung)
	{
		// The survival and classic reads share this table name, so each call replaces the copy
		// left by the last call of either method.
		String CACHETABELLE="cachetabelle";
		db.execSQL("DROP TABLE IF EXISTS "+CACHETABELLE+";");
		// The copy holds only the rows with the requested position; after the inserts and resets
		// above, that is one row for positions 1 to 10.
		db.execSQL("CREATE TABLE "+CACHETABELLE+" AS SELECT * from "+TABLE_NAME_SURVIVALHIGHSCORES+" WHERE "+SURVIVALHIGHSCORES_PLATZIERUNG+"="+String.valueOf(platzierung)+";");
		return db.query(CACHETABELLE, new String[]{SURVIVALHIGHSCORES_PLATZIERUNG,SURVIVALHIGHSCORES_NAME,SURVIVALHIGHSCORES_ENTFERNUNG}, null, null, null, null, null);
	}
	
	public Cursor returnClassicHighscore(int platzierung)
	{
		String CACHETABELLE="cachetabelle";
		db.execSQL("DROP TABLE IF EXISTS "+CACHETABELLE+";");
		db.execSQL("CREATE TABLE "+CACHETABELLE+" AS SELECT * from "+TABLE_NAME_CLASSICHIGHSCORES+" WHERE "+CLASSICHIGHSCORES_PLATZIERUNG+"="+String.valueOf(platzierung)+";");
		return db.query(CACHETABELLE, new String[]{CLASSICHIGHSCORES_PLATZIERUNG,CLASSICHIGHSCORES_NAME,CLASSICHIGHSCORES_ENTFERNUNG}, null, null, null, null, null);
	}
	
	public Cursor returnWerte()
	{
		// werte holds one row after onCreate, resetAll and insertWerte, so the Cursor normally has
		// a single row.
		return db.query(TABLE_NAME_WERTE, new String[]{WERTE_BARREN,WERTE_MAXLEBEN,WERTE_CLASSICPANZER}, null, null, null, null, null);
	}
		
	public Cursor returnEinstellungen()
	{
		// The flags come back as the text 'true' or 'false', not as numbers.
		return db.query(TABLE_NAME_EINSTELLUNGEN, new String[]{EINSTELLUNGEN_ERSTESSURVIVAL,EINSTELLUNGEN_SOUND,EINSTELLUNGEN_ALTERNAME}, null, null, null, null, null);
	}
	
	public Cursor returnOnlineConfig()
	{
		// Columns are selected by name, so the Cursor has newsnummer first, whichever column order
		// the table was created with.
		return db.query(TABLE_NAME_ONLINECONFIG, new String[]{ONLINECONFIG_NEWSNUMMER,ONLINECONFIG_INTERSTITIALSWAHRSCHEINLICHKEIT}, null, null, null, null, null);
	}
}
