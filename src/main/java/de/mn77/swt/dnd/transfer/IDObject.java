/*
 * Identifies an object by class and integer id, and converts arrays of such ids to and from bytes
 * of comma-separated "classname:id" entries, e.g. "java.lang.String:7,java.lang.String:9".
 */
package de.mn77.swt.dnd.transfer;

public class IDObject {

	public final String   classname;
	public final Class<?> klasse;
	public final int      id;


	/**
	 * Wraps one id in a single-element array, or returns null when there is no id.
	 */
	public static IDObject[] newArrayItem( final Class<?> klasse, final Integer id ) {
		if( id == null ) return null;
		return new IDObject[] { new IDObject( klasse, id ) };
	}

	public static Object zuByteArray( final IDObject[] ido ) {
		final StringBuilder sb = new StringBuilder();
		for( int i = 0; i < ido.length; i++ ) {
			sb.append( (i == 0 ? "" : ",") + ido[i].toString() );
		}
		return sb.toString().getBytes();
	}

	public static IDObject[] zuObjekt( final byte[] ba ) {
		final String s = new String( ba );
		final String[] sa = s.split( "," );
		final IDObject[] erg = new IDObject[sa.length];
		for( int i = 0; i < sa.length; i++ )
			erg[i] = IDObject.zuObjekt( sa[i] );
		return erg;
	}

	/**
	 * Parses one "classname:id" entry; a class name that cannot be loaded is kept as a string with
	 * klasse left null.
	 */
	private static IDObject zuObjekt( final String s ) {
		final String[] sa = s.split( ":" );
		final String klassenname = sa[0];
		final int id = Integer.parseInt( sa[1] );
		Class<?> klasse;
		try {
			klasse = Class.forName( klassenname );
		}
		catch( final ClassNotFoundException e ) {
			return new IDObject( klassenname, id );
		}
		return new IDObject( klasse, id );
	}


	/**
	 * classname is taken from klasse, so the string form names a class that Class.forName can load
	 * again.
	 */
	public IDObject( final Class<?> klasse, final int id ) {
		this.klasse = klasse;
		this.classname = klasse.getName();
		this.id = id;
	}

	public IDObject( final String classname, final int id ) {
		this.klasse = null;
		this.classname = classname;
		this.id = id;
	}

	@Override
	public String toString() {
		return this.classname + ":" + this.id;
	}

}
