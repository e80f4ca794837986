/*
 * Wraps a StAX XMLStreamWriter around a caller-supplied OutputStream so that elements, attributes
 * and text can be written with short calls, with each XMLStreamException handed to Err.wrap. Calls
 * must follow writer order: a constructor starts the document, oeffnen opens an element, attribut
 * must come before any text or child of that element, schliessen ends the innermost open element,
 * and fertig ends the document and closes everything. gWriter exposes the same writer, so direct
 * writes mix with these calls.
 */
package de.mn77.lib.xml;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Exception;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XML_Output {

	public static void main( final String[] args ) {
	}


	private XMLStreamWriter	writer;
	private OutputStream	stream;


	public XML_Output( final OutputStream s ) throws Err_Exception {
		try {
			final XMLOutputFactory factory = XMLOutputFactory.newInstance();
			this.writer = factory.createXMLStreamWriter( s );
			this.writer.writeStartDocument();
			this.writer.writeCharacters( "\n" );
			this.stream = s;
		} catch( final XMLStreamException e ) {
			Err.wrap( e, "Schreiben fehlgeschlagen" );
		}
	}

	/**
	 * Unlike the one-argument constructor, this one declares the given encoding in the XML
	 * declaration and writes no newline after it.
	 */
	public XML_Output( final OutputStream s, final String enc ) throws Err_Exception {
		try {
			final XMLOutputFactory factory = XMLOutputFactory.newInstance();
			this.writer = factory.createXMLStreamWriter( s, enc );
			this.writer.writeStartDocument( enc, "1.0" );
			this.stream = s;
		} catch( final XMLStreamException e ) {
			Err.wrap( e, "Schreiben fehlgeschlagen" );
		}
	}

	public void attribut( final String key, final String value ) throws Err_Exception {

		try {
			this.writer.writeAttribute( key, value );
		} catch( final XMLStreamException e ) {
			Err.wrap( e, "Schreiben fehlgeschlagen" );
		}
	}

	public void attributNull( final String key, final String value ) throws Err_Exception {

		if( value != null ) this.attribut( key, value );
	}

	/**
	 * XMLStreamWriter.close does not close the underlying stream, so the stream is closed here
	 * too; nothing can be written afterwards.
	 */
	public void fertig() throws Err_Exception {

		try {
			this.writer.writeEndDocument();
			this.writer.close();
			this.stream.close();
		} catch( final XMLStreamException e ) {
			Err.wrap( e, "Schreiben fehlgeschlagen" );
		} catch( final IOException e ) {
			Err.wrap( e, "Schreiben fehlgeschlagen" );
		}
	}

	public XMLStreamWriter gWriter() {

		return this.writer;
	}

	public void oeffnen( final String typ ) throws Err_Exception {

		try {
			this.writer.writeStartElement( typ );
		} catch( final XMLStreamException e ) {
			Err.wrap( e, "Schreiben fehlgeschlagen" );
		}
	}

	public void schliessen() throws Err_Exception {

		try {
			// A newline follows every end tag, so each closed element ends its own line.
			this.writer.writeEndElement();
			this.writer.writeCharacters( "\n" );
		} catch( final XMLStreamException e ) {
			Err.wrap( e, "Schreiben fehlgeschlagen" );
		}
	}

	/**
	 * Delegates to schliessen(); the argument is ignored and the innermost open element is closed
	 * whatever its name.
	 */
	public void schliessen( final String wirdnichtverwendet ) throws Err_Exception {

		this.schliessen();
	}

	public void schnell( final String typ, final String content ) throws Err_Exception {

		this.oeffnen( typ );
		this.text( content );
		this.schliessen();
	}

	public void text( final String text ) throws Err_Exception {

		try {
			this.writer.writeCharacters( text );
		} catch( final XMLStreamException e ) {
			Err.wrap( e, "Schreiben fehlgeschlagen" );
		}
	}

}
