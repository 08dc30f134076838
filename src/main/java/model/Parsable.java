package model;

/** A server answer that fills itself from the response body. */
public interface Parsable {
    void parse(String body);
}
