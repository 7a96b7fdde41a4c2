package R;

/**
 * Returns the same content object, so none of it counts as consumed.
 */
public final class PassThroughHandler implements ContentHandler {
    /**
     * @see ContentHandler#handle(ContentData)
     */
    @Override
    public final ContentData handle(ContentData content) {
        return content;
    }
}
