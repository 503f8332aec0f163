package app.base

/**
 * ViewHolder 标识符
 */
interface ViewHolderMarker
