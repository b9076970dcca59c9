// Stand-in for an internal class of the identity-verification SDK (ixrerex.core.FileAttacherPart): the
// kind of scan part that takes its document as a file (IxrerexFileAttacher attaches only these).
package ixrerex.core

abstract class FileAttacherPart
